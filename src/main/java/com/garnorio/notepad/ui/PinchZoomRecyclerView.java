package com.garnorio.notepad.ui;

import app.scroll.ZoomScaleListener;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.recyclerview.widget.RecyclerView;

/**
 * 확대, 축소 및 이동이 가능한 리사이클러뷰
 */
public final class PinchZoomRecyclerView extends androidx.recyclerview.widget.RecyclerView {
    //확대 및 축소 감지기
    public android.view.ScaleGestureDetector scaleDetector;
    //마지막 터치 위치 좌표
    public float lastTouchX;
    public float lastTouchY;
    //현재 뷰의 가로와 세로 길이
    public float viewWidth;
    public float viewHeight;
    //활성화된 포인터 ID
    public int activePointerId = MotionEvent.INVALID_POINTER_ID;
    //현재 배율
    public float scaleFactor = 1.f;
    //화면 이동량
    public float translateX;
    public float translateY;
    //이동할 수 있는 최소 한계
    public float minTranslateX;
    public float minTranslateY;


    public PinchZoomRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if(!isInEditMode()){
            // In the layout editor, no detector is created.
            scaleDetector = new android.view.ScaleGestureDetector(getContext(), new ZoomScaleListener(this, 0));
        }
    }

    @Override
    public final void dispatchDraw(Canvas canvas) {
        // The canvas is saved and restored around the translate and scale, so the transform never
        // leaks past this view's children.
        canvas.save();
        // At scale 1 any pan is dropped, so an unzoomed list always sits at the origin.
        if (scaleFactor == 1.0f) {
            translateX = 0;
            translateY = 0;
        }
        // The translate runs before the scale, so the offset is in screen pixels, not scaled
        // units.
        canvas.translate(translateX, translateY);
        canvas.scale(scaleFactor, scaleFactor);
        super.dispatchDraw(canvas);
        canvas.restore();
        // The view invalidates itself on every draw, so it keeps redrawing continuously.
        invalidate();
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.save();
        canvas.translate(translateX, translateY);
        canvas.scale(scaleFactor, scaleFactor);

        canvas.restore();
    }

    //지원되지 않는 제스처인 경우 예외가 발생하므로 예외 처리함
    @Override
    public final boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            // If the superclass throws IllegalArgumentException, the event is not intercepted and
            // is left to the child views.
            return super.onInterceptTouchEvent(ev);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return false;
    }

    //뷰 크기가 정해졌을 때 처리
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measured sizes are stored before the superclass measures the view.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        viewHeight = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    //터치 이벤트에 따른 처리
    @Override
    public final boolean onTouchEvent(MotionEvent ev) {
        super.onTouchEvent(ev);
        //액션 가져오기
        final int action = ev.getAction();
        //확대 및 축소 처리
        scaleDetector.onTouchEvent(ev);
        //액션에 따른 터치 처리
        switch (action & MotionEvent.ACTION_MASK) {
            //하나의 손가락이 닿는 경우
            case MotionEvent.ACTION_DOWN: {
                //현재 터치 위치 좌표 저장
                final float x = ev.getX();
                final float y = ev.getY();
                lastTouchX = x;
                lastTouchY = y;
                //첫 번째 포인터의 ID 저장
                activePointerId = ev.getPointerId(0);
                break;
            }
            //손가락을 움직이는 경우
            case MotionEvent.ACTION_MOVE: {
                float dx, x;
                final float dy, y;

                //현재 포인터 손가락의 인덱스를 구함
                final int pointerIndex = ev.findPointerIndex(activePointerId);
                //X측 현재 위치 구함
                x = ev.getX(pointerIndex);
                //Y측 현재 위치 구함
                y = ev.getY(pointerIndex);
                //이전 좌표와의 변화량 계산
                dx = x - lastTouchX;
                dy = y - lastTouchY;
                //화면 이동
                translateX += dx;
                translateY += dy;

                //가로 이동 범위 제한
                if (translateX > 0) {
                    translateX = 0;
                } else if (translateX < minTranslateX) {
                    translateX = minTranslateX;
                }
                //세로 이동 범위 제한
                if (translateY > 0) {
                    translateY = 0;
                } else if (translateY < minTranslateY) {
                    translateY = minTranslateY;
                }
                //터치 좌표 다시 저장
                lastTouchX = x;
                lastTouchY = y;
                invalidate();
                break;
            }
            //손가락을 떼는 경우
            case MotionEvent.ACTION_UP: {
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            }
            //제스처가 취소된 경우
            case MotionEvent.ACTION_CANCEL: {
                activePointerId = MotionEvent.INVALID_POINTER_ID;
                break;
            }
            //여러 손가락 중 하나가 떨어지는 경우
            case MotionEvent.ACTION_POINTER_UP: {
                //떨어진 포인터의 인덱스를 구함
                final int pointerIndex = (action & MotionEvent.ACTION_POINTER_INDEX_MASK) >> MotionEvent.ACTION_POINTER_INDEX_SHIFT;
                // pointerId 추출
                final int pointerId = ev.getPointerId(pointerIndex);
                //만약 떼어진 손가락이 포인터 손가락이면 다른 손가락을 포인터로 지정함
                if (pointerId == activePointerId) {
                    //다른 손가락의 인덱스를 구함
                    final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
                    //새로운 터치 좌표를 설정함
                    lastTouchX = ev.getX(newPointerIndex);
                    lastTouchY = ev.getY(newPointerIndex);
                    //새로운 포인터 ID를 설정해준다.
                    activePointerId = ev.getPointerId(newPointerIndex);
                }
                break;
            }
        }
        // Every touch event is consumed so that the pan and scale gestures keep getting the events
        // that follow.
        return true;
    }
}
