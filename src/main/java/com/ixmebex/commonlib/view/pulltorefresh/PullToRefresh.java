/*
 * Wraps a pull-to-refresh layout so it can work alongside horizontally swiped content.
 * dispatchTouchEvent watches each gesture from its down event. Once the finger has moved past the
 * paging touch slop mostly sideways, the rest of the gesture goes through
 * dispatchTouchEventSupper; a mainly vertical move goes to the pull layout's own dispatch.
 * setInterceptState can turn this classification off or force the dispatchTouchEventSupper route
 * for every event. Every constructor builds a RefreshHeader, installs it as the header view and
 * registers it as a UI handler, and setTheme keeps the layout background and header colors
 * matched.
 */
package com.ixmebex.commonlib.view.pulltorefresh;

import android.content.Context;
import android.support.v4.view.ViewConfigurationCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.ixmebex.commonlib.ResIds;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class PullToRefresh extends PtrFrameLayout {

    private FrameLayout viewPager;

    private float startY, startX;
    /**
     * True while the current gesture should take the dispatchTouchEventSupper route; it is set
     * provisionally on every move until the direction is locked.
     */
    private boolean isIntercepting;
    //触摸滑动的距离超过此值才去分发事件
    private int touchSlop;
    /**
     * Set once a gesture is classified as horizontal or vertical; after that, moves no longer
     * re-evaluate direction until the next down or cancel.
     */
    private boolean isDirectionLocked;

    //事件派发状态,决定如何派发
    private boolean interceptDisallowed = false, interceptEnabled = true;

    /**
     * Created in initHeader before any setter can run, so setTheme and
     * setBackgroundAndHeaderColors can dereference it without a check.
     */
    private RefreshHeader header;

    public PullToRefresh(Context context) {
        super(context);
        initHeader(null);
    }

    public PullToRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        initHeader(attrs);
    }

    public PullToRefresh(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initHeader(attrs);
    }

    /**
     * Runs from every constructor after the superclass has finished. The header is both the
     * visible header view and a registered UI handler, so it receives the refresh state callbacks.
     */
    private void initHeader(AttributeSet attrs) {
        touchSlop = ViewConfigurationCompat
                .getScaledPagingTouchSlop(ViewConfiguration.get(getContext()));
        header = new RefreshHeader(getContext(), attrs);
        setHeaderView(header);
        addPtrUIHandler(header);
    }

    /**
     * Sets the layout background and then the header to the same palette. A theme outside the two
     * cases returns without touching the header, and a null theme throws NullPointerException from
     * the switch.
     */
    public void setTheme(Theme theme) {
        switch (theme) {
            case THEME_RED:
                setBackgroundResource(ResIds.color.colorPrimary);
                break;
            case THEME_WHITE:
                setBackgroundResource(ResIds.color.colorBackgroundPrimary);
                break;
            default:
                return;
        }
        header.setTheme(theme);
    }

    /**
     * Both arguments are resource ids, not color values; the same background resource goes to both
     * the layout and the header.
     */
    public void setBackgroundAndHeaderColors(int backgroundRes, int headerTextColorRes) {
        setBackgroundResource(backgroundRes);
        header.setColors(backgroundRes, headerTextColorRes);
    }

    /**
     * 设置事件冲突分发方式
     *
     * @param disallowIntercept 是否禁止本组件的onInterceptTouchEvent()
     * @param enableWrap        是否使用本组件的方式进行事件分发
     */
    public void setInterceptState(boolean disallowIntercept, boolean enableWrap) {
        interceptDisallowed = disallowIntercept;
        interceptEnabled = enableWrap;
        // Besides storing the two flags read by dispatchTouchEvent, the disallow flag is passed on
        // through the superclass request so the standard interception chain sees it too.
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    /**
     * 当要追加事件拦截功能时,需要config ViewPage所在的容器
     */
    public void setViewPager(FrameLayout container) {
        // The field is written before the null check, so a null argument still replaces it before
        // the exception is thrown.
        viewPager = container;
        if (viewPager == null) {
            throw new IllegalArgumentException("viewPager can not be null");
        }
        touchSlop = ViewConfigurationCompat
                .getScaledPagingTouchSlop(ViewConfiguration.get(getContext()));
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (interceptEnabled) {
            // getAction is compared directly, so any action value not listed below passes through
            // without changing the gesture state.
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN: {
                    startY = ev.getY();
                    startX = ev.getX();
                    isIntercepting = false;
                    isDirectionLocked = false;
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    if (!isDirectionLocked) {
                        // Until the direction is locked, every move counts as intercepting, so the
                        // earliest moves of a gesture take the dispatchTouchEventSupper route.
                        isIntercepting = true;
                        float moveY = ev.getY();
                        float moveX = ev.getX();
                        float deltaX = Math.abs(moveX - startX);
                        float deltaY = Math.abs(moveY - startY);
                        // Equal deltas, including no movement at all, leave the gesture unlocked
                        // and still provisionally intercepting.
                        if (deltaX != deltaY) {

                            //检测是否滑动
                            if (deltaX > touchSlop && deltaX > deltaY) {
                                // Example with a slop of 16 px: a start at (100,100) and a move to
                                // (130,110) give deltaX 30 and deltaY 10. The gesture locks as
                                // horizontal and stays on the dispatchTouchEventSupper route.
                                isIntercepting = true;
                                isDirectionLocked = true;
                            } else if (deltaY > touchSlop) {
                                // Reached when the horizontal test fails. For example, a start at
                                // (100,100) and a move to (105,140) give deltaX 5 and deltaY 40,
                                // which exceeds the slop, so the gesture locks as vertical and the
                                // pull layout handles it.
                                isIntercepting = false;
                                isDirectionLocked = true;
                            }
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_UP:
                    // The flags are left as they are, so the up event follows the route already
                    // chosen for its gesture.
                    break;
                case MotionEvent.ACTION_CANCEL: {
                    // A cancel clears both flags, so the cancel event itself falls through to the
                    // normal dispatch.
                    isIntercepting = false;
                    isDirectionLocked = false;
                    break;
                }
            }

            if (isIntercepting) {
                return dispatchTouchEventSupper(ev);
            }
        } else if (interceptDisallowed) {
            // With wrapping off, the disallow flag on its own sends every event to
            // dispatchTouchEventSupper.
            return dispatchTouchEventSupper(ev);
        }

        // Reached when wrapping is on but the gesture is not intercepting, or when both flags are
        // off.
        return super.dispatchTouchEvent(ev);
    }


    /**
     * PtrFrameLayout's header scroller posts itself again until its time is up; one step a
     * display frame (removeCallbacks drops these too) instead of at once.
     */
    @Override
    public boolean post(Runnable action) {
        // Always reports true, whatever postOnAnimation does with the runnable.
        postOnAnimation(action);
        return true;
    }

    public enum Theme {
        THEME_RED,
        THEME_WHITE
    }
}
