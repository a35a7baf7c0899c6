// Held out of the build until their screens come in: the app parts of app/dialog/MultiActionListener.java that serve
// the OCR screen's result callback (c). Its imports:
import com.garnorio.notepad.activity.OcrCaptureActivity;
    /**
     * Passes the result on unchanged to target, which must cast to the invoked type.
     */
    @Override
    public void c(Object result) {
        int noId = OcrCaptureActivity.NO_ID;
        ((B1.b_2) target).invoke(result);
    }

