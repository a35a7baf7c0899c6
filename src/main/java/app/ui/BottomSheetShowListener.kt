/*
 * When a BottomSheetDialog is shown, finds its standard sheet container and opens it fully
 * expanded. A downward drag then skips the collapsed state, and the sheet can still be hidden.
 */
package app.ui

import android.content.DialogInterface
import android.widget.FrameLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.garnorio.notepad.R

class BottomSheetShowListener : DialogInterface.OnShowListener {
    
    override fun onShow(di: DialogInterface) {
        // The cast is unchecked, so this listener must be set only on a BottomSheetDialog.
        val dialog = di as BottomSheetDialog
        val bottomSheet = dialog.findViewById<FrameLayout>(R.id.design_bottom_sheet)
        
        if (bottomSheet != null) {
            // Set the bottom sheet to expanded state
            val behavior = BottomSheetBehavior.from(bottomSheet)
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            
            behavior.skipCollapsed = true
            
            behavior.isHideable = true
        }
    }
}
