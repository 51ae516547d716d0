/*
 * Vertical wheel picker that draws a list of strings and highlights the centred one. Its position
 * is mScrollOffset in pixels, where item i is centred when the offset equals i × mItemHeight.
 * Drags change the offset directly, flings hand it to an OverScroller that computeScroll reads
 * back each frame, and a finger lift or fling end calls snapToNearestItem to settle on a whole
 * item. mCurrentIndex follows the offset by rounding, and the listener hears each change.
 */
package com.zz.timeapp.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.OverScroller;

import java.util.ArrayList;
import java.util.List;

/**
 * 滚轮选择器
 */
public class WheelView extends View {
    private final Paint mTextPaintSelected = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaintNormal = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mBgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final OverScroller mScroller;
    private final List<String> mItems = new ArrayList<>();
    /**
     * Sets the view height to five items. onDraw loops over ±3 around the centre so that items
     * partly scrolled in at the edges still get drawn.
     */
    private final int mVisibleCount = 5; // 可见项数量
    /**
     * 52 dp scaled by screen density; at density 2 this is 104 px, making the view 520 px tall.
     */
    private final float mItemHeight;
    private final float mBgCornerRadius;
    private final float mBgPaddingH;
    private final float mBgHeight;
    private final GestureDetector mGestureDetector;
    private int mCurrentIndex = 0;
    private boolean mShowSelectedBg = true;
    /**
     * Kept between 0 and (items − 1) × mItemHeight by clampScrollOffset.
     */
    private float mScrollOffset = 0;
    private float mLastY;
    /**
     * Tells ACTION_UP to skip snapping while a fling runs; computeScroll snaps once the fling
     * ends.
     */
    private boolean mIsFling = false;
    private OnItemSelectedListener mListener;
    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mScroller = new OverScroller(context);

        float density = context.getResources().getDisplayMetrics().density;
        mItemHeight = 52 * density;
        mBgCornerRadius = 12 * density;
        mBgPaddingH = 24 * density;
        mBgHeight = 44 * density;

        // 选中项文字样式
        mTextPaintSelected.setColor(COLOR_SELECTED_TEXT);
        mTextPaintSelected.setTextSize(22 * density);
        mTextPaintSelected.setTextAlign(Paint.Align.CENTER);
        mTextPaintSelected.setFakeBoldText(true);

        // 普通项文字样式
        mTextPaintNormal.setColor(COLOR_UNSELECTED_TEXT);
        mTextPaintNormal.setTextSize(18 * density);
        mTextPaintNormal.setTextAlign(Paint.Align.CENTER);

        // 选中背景
        mBgPaint.setColor(COLOR_SELECTED_BG);
        mBgPaint.setStyle(Paint.Style.FILL);

        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                mIsFling = true;
                int maxOffset = (int) ((mItems.size() - 1) * mItemHeight);
                // velocityY is negated because an upward swipe has negative velocity and should
                // raise the offset toward later items. The range 0..maxOffset keeps the fling
                // inside the list.
                mScroller.fling(0, (int) mScrollOffset, 0, (int) -velocityY, 0, 0, 0, maxOffset);
                invalidate();
                return true;
            }
        });
    }

    public void setItems(List<String> items) {
        mItems.clear();
        mItems.addAll(items);
        // Resets to the first item without calling the listener.
        mScrollOffset = 0;
        mCurrentIndex = 0;
        invalidate();
    }

    public void setCurrentIndex(int index) {
        // An out-of-range index is ignored. A valid one jumps there directly, with no animation
        // and no listener call.
        if (mItems.isEmpty() || index < 0 || index >= mItems.size()) return;
        mCurrentIndex = index;
        mScrollOffset = index * mItemHeight;
        invalidate();
    }

    public int getCurrentIndex() {
        return mCurrentIndex;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.mListener = listener;
    }

    public void setShowSelectedBg(boolean show) {
        this.mShowSelectedBg = show;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the measure spec, while height is always five item heights, whatever the
        // spec asks.
        int height = (int) (mItemHeight * mVisibleCount);
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mItems.isEmpty()) return;

        float centerX = getWidth() / 2f;
        float centerY = getHeight() / 2f;

        // 画选中背景 (在正中间)
        if (mShowSelectedBg) {
            // The highlight band is centred vertically and inset by mBgPaddingH on both sides.
            RectF bgRect = new RectF(mBgPaddingH, centerY - mBgHeight / 2f,
                    getWidth() - mBgPaddingH, centerY + mBgHeight / 2f);
            canvas.drawRoundRect(bgRect, mBgCornerRadius, mBgCornerRadius, mBgPaint);
        }

        // 画每个可见项
        float offset = mScrollOffset / mItemHeight;
        // Example: offset 130 px with 104 px items gives 1.25, so item 1 is the centre item and is
        // drawn 26 px above centerY.
        int centerItemIndex = Math.round(offset);

        for (int i = -3; i <= 3; i++) {
            int index = centerItemIndex + i;
            if (index < 0 || index >= mItems.size()) continue;

            float itemY = centerY + (index - offset) * mItemHeight;
            // Skips items lying more than one item height beyond the top or bottom edge.
            if (itemY < -mItemHeight || itemY > getHeight() + mItemHeight) continue;

            Paint paint = (index == centerItemIndex) ? mTextPaintSelected : mTextPaintNormal;
            // Moves the baseline by half of descent + ascent (ascent is negative), so the text is
            // centred vertically on itemY.
            float textY = itemY - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(mItems.get(index), centerX, textY, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The detector runs first, so onFling can set mIsFling during ACTION_UP before the switch
        // reads it.
        mGestureDetector.onTouchEvent(event);

        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new touch stops any running fling or snap, so the finger takes over from the
                // current offset.
                mScroller.abortAnimation();
                mIsFling = false;
                mLastY = event.getY();
                break;

            case MotionEvent.ACTION_MOVE:
                float dy = event.getY() - mLastY;
                mLastY = event.getY();
                // Dragging down (dy > 0) lowers the offset and brings earlier items to the centre.
                mScrollOffset -= dy;
                clampScrollOffset();
                updateCurrentIndex();
                invalidate();
                break;

            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (!mIsFling) {
                    snapToNearestItem();
                }
                break;
        }
        return true;
    }

    private void clampScrollOffset() {
        float maxOffset = (mItems.size() - 1) * mItemHeight;
        // With an empty list maxOffset is negative, and the max with 0 pins the offset to 0.
        mScrollOffset = Math.max(0, Math.min(maxOffset, mScrollOffset));
    }

    private void updateCurrentIndex() {
        // Rounds to the nearest item and clamps it to the list; the listener fires only when the
        // index actually changes.
        int newIndex = Math.round(mScrollOffset / mItemHeight);
        newIndex = Math.max(0, Math.min(newIndex, mItems.size() - 1));
        if (newIndex != mCurrentIndex) {
            mCurrentIndex = newIndex;
            if (mListener != null) {
                mListener.onItemSelected(mCurrentIndex, mItems.get(mCurrentIndex));
            }
        }
    }

    private void snapToNearestItem() {
        if (mItems.isEmpty()) return;
        int targetIndex = Math.round(mScrollOffset / mItemHeight);
        targetIndex = Math.max(0, Math.min(targetIndex, mItems.size() - 1));
        float targetOffset = targetIndex * mItemHeight;

        // Animates to the target over 200 ms. The index is set and the listener called at once,
        // before the animation ends and even if the index did not change.
        mScroller.startScroll(0, (int) mScrollOffset, 0, (int) (targetOffset - mScrollOffset), 200);
        mCurrentIndex = targetIndex;
        if (mListener != null) {
            mListener.onItemSelected(mCurrentIndex, mItems.get(mCurrentIndex));
        }
        invalidate();
    }

    @Override
    public void computeScroll() {
        if (mScroller.computeScrollOffset()) {
            mScrollOffset = mScroller.getCurrY();
            clampScrollOffset();
            updateCurrentIndex();
            invalidate();
        } else if (mIsFling) {
            mIsFling = false;
            snapToNearestItem();
        }
    }

    /**
     * ARGB values; the background reuses the selected text's colour at a lower alpha.
     */
    private static final int COLOR_SELECTED_TEXT = 0xFF5CDA97;
    private static final int COLOR_UNSELECTED_TEXT = 0x66FFFFFF;
    private static final int COLOR_SELECTED_BG = 0x335CDA97;

    /**
     * Called during drags and scroller frames whenever the rounded index changes, and on every
     * snap, with the index and its string.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int index, String value);
    }
}
