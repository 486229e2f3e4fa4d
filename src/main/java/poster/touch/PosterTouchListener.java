/*
 * Moves and rotates a view by touch: one finger drags it and snaps its centre to the middle of the
 * main area, and two fingers turn it. onTouch passes each event through two stages in order. The
 * rotation stage updates gestureDetector's pointer pair, start event and start vector. The drag
 * stage then translates the view and informs the editing activity, but it translates only while
 * the rotation stage's isActive flag is false. Rotation snaps to 0, ±90 or ±180 when within 5
 * degrees, and every event is consumed.
 */
package poster.touch;

import android.content.res.Resources;
import android.graphics.Matrix;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import app.listeners.CreatePosterRunnable;

import com.vector.logomaker.postermaker.activity.CreatePosterActivity;
import com.vector.logomaker.postermaker.listener.Vector2D;

import poster.sticker.StickerView;

/**
 * A touch listener for posters/stickers which supports rotation (two-finger gesture)
 * as well as basic snapping and bordering.
 */
public final class PosterTouchListener implements View.OnTouchListener {
    /**
     * Last position of the dragging pointer in the view's own coordinates. It is set on
     * ACTION_DOWN and on a pointer handoff but not on MOVE, so each move is measured from it.
     */
    public float startX;
    public float startY;
    /**
     * Gates only the setRotation call in the two-finger MOVE branch; pointer tracking and snapping
     * run either way. It defaults to false, so rotation stays off until a caller sets it.
     */
    public boolean rotationEnabled = false;
    /**
     * 0 after ACTION_DOWN, 2 once a MOVE arrives and 1 after ACTION_UP. Release reports
     * onTouchMoveUpClick only when this is 2.
     */
    public int touchMode = 0;
    /**
     * onTouch casts any non-null value to StickerView and casts its colorPanelListener to
     * CreatePosterActivity. When null, every activity callback is skipped.
     */
    public TouchCallback callback = null;
    /**
     * Id of the pointer driving the drag, or -1 when none. ACTION_DOWN takes the first pointer's
     * id, and a POINTER_UP of this pointer hands the drag to another pointer.
     */
    public int activePointerId = -1;
    /**
     * Shared across events, so its pointer ids, start event and flags persist until reset.
     */
    public final GestureState gestureDetector;

    /**
     * RotationListener is an inner class, so it is created from this instance. Its startVector is
     * the reference that MOVE measures angles against.
     */
    public PosterTouchListener() {
        this.gestureDetector = new GestureState(new RotationListener());
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        int action = event.getActionMasked();

        // Every new touch sequence clears the previous gesture, including isInvalid, so a gesture
        // broken by missing pointers recovers at the next down.
        if (action == MotionEvent.ACTION_DOWN) {
            gestureDetector.reset();
        }

        // When updateState cannot find both tracked pointers it sets isInvalid. All rotation
        // handling is then skipped until the next ACTION_DOWN, while the drag stage below still
        // runs.
        if (!gestureDetector.isInvalid) {
            Vector2D delta = gestureDetector.delta;
            GestureState.GestureListener listener = gestureDetector.listener;

            if (gestureDetector.isActive) {
                switch (action) {
                    // A further finger joins an active gesture. The pair is rebuilt from the
                    // retained pointer (first if it is primary, otherwise second) and the new
                    // finger, and the angle reference restarts from their current positions.
                    case MotionEvent.ACTION_POINTER_DOWN: {
                        int firstId = gestureDetector.firstPointerId;
                        int secondId = gestureDetector.secondPointerId;
                        // reset clears the ids and recycles startEvent but leaves
                        // isFirstPointerPrimary, which is read just below, so the ids are saved
                        // first.
                        gestureDetector.reset();
                        gestureDetector.startEvent = MotionEvent.obtain(event);
                        gestureDetector.firstPointerId = !gestureDetector.isFirstPointerPrimary ? secondId : firstId;
                        // The finger that just went down becomes the second pointer.
                        gestureDetector.secondPointerId = event.getPointerId(event.getActionIndex());
                        gestureDetector.isFirstPointerPrimary = false;
                        // If the retained pointer is absent from this event or equals the new one,
                        // another pointer present in the event becomes first.
                        if (event.findPointerIndex(gestureDetector.firstPointerId) < 0
                                || gestureDetector.firstPointerId == gestureDetector.secondPointerId) {
                            gestureDetector.firstPointerId = event.getPointerId(
                                    GestureState.findOtherPointerIndex(gestureDetector.secondPointerId, -1, event));
                        }
                        // updateState reads startEvent, so the event must be set before this call.
                        // The resulting delta becomes the new angle reference.
                        gestureDetector.updateState(event);
                        ((RotationListener) listener).startVector.set(delta);
                        gestureDetector.isActive = true;
                        break;
                    }

                    // A finger lifts during rotation. With more than two pointers the gesture goes
                    // on: a lifted tracked pointer is replaced by another pointer still down, and
                    // lifting an untracked one only refreshes the start event. With two or fewer
                    // pointers the gesture ends.
                    case MotionEvent.ACTION_POINTER_UP: {
                        int pointerCount = event.getPointerCount();
                        int actionIndex = event.getActionIndex();
                        int actionPointerId = event.getPointerId(actionIndex);
                        boolean gestureEnded;
                        // Example: three fingers with ids 0, 1 and 2, and the pair tracks (0, 1).
                        // Lifting 0 makes findOtherPointerIndex skip the lifted index and id 1's
                        // index, so id 2 becomes first.
                        if (pointerCount > 2) {
                            int firstId = gestureDetector.firstPointerId;
                            if (actionPointerId == firstId) {
                                int newIndex = GestureState.findOtherPointerIndex(
                                        gestureDetector.secondPointerId, actionIndex, event);
                                if (newIndex >= 0) {
                                    gestureDetector.firstPointerId = event.getPointerId(newIndex);
                                    gestureDetector.isFirstPointerPrimary = true;
                                    // A replaced pair restarts its angle reference from this
                                    // event.
                                    gestureDetector.startEvent.recycle();
                                    gestureDetector.startEvent = MotionEvent.obtain(event);
                                    gestureDetector.updateState(event);
                                    ((RotationListener) listener).startVector.set(delta);
                                    gestureDetector.isActive = true;
                                    gestureEnded = false;
                                } else {
                                    gestureEnded = true;
                                }
                            } else if (actionPointerId != gestureDetector.secondPointerId) {
                                gestureEnded = false;
                            } else {
                                int newIndex = GestureState.findOtherPointerIndex(
                                        firstId, actionIndex, event);
                                if (newIndex >= 0) {
                                    gestureDetector.secondPointerId = event.getPointerId(newIndex);
                                    gestureDetector.isFirstPointerPrimary = false;
                                    gestureDetector.startEvent.recycle();
                                    gestureDetector.startEvent = MotionEvent.obtain(event);
                                    gestureDetector.updateState(event);
                                    ((RotationListener) listener).startVector.set(delta);
                                    gestureDetector.isActive = true;
                                    gestureEnded = false;
                                } else {
                                    gestureEnded = true;
                                }
                            }
                            // Runs after each branch above, so the start event, and with it the
                            // pressure baseline for the next MOVE, comes from this event.
                            gestureDetector.startEvent.recycle();
                            gestureDetector.startEvent = MotionEvent.obtain(event);
                            gestureDetector.updateState(event);
                        } else {
                            gestureEnded = true;
                        }
                        // An ending gesture keeps the pointer still down as firstPointerId with
                        // primary set. A later POINTER_DOWN can then start a new pair with it
                        // without another ACTION_DOWN.
                        if (gestureEnded) {
                            gestureDetector.updateState(event);
                            // Of the tracked pair, the pointer that was not lifted remains.
                            int remainingPointerId = gestureDetector.firstPointerId;
                            if (actionPointerId == remainingPointerId) {
                                remainingPointerId = gestureDetector.secondPointerId;
                            }
                            int remainingIndex = event.findPointerIndex(remainingPointerId);
                            // Position of the remaining pointer; the values are not used.
                            event.getX(remainingIndex);
                            event.getY(remainingIndex);
                            gestureDetector.reset();
                            gestureDetector.firstPointerId = remainingPointerId;
                            gestureDetector.isFirstPointerPrimary = true;
                        }
                        break;
                    }

                    // Release or cancel ends the gesture and recycles the start event.
                    case MotionEvent.ACTION_UP:
                        gestureDetector.reset();
                        break;

                    case MotionEvent.ACTION_CANCEL:
                        gestureDetector.reset();
                        break;

                    case MotionEvent.ACTION_MOVE:
                        gestureDetector.updateState(event);
                        // If the current pressure sum falls to 67% or less of the start sum, this
                        // move is ignored. Example: a start sum of 1.0 and a current sum of 0.6
                        // give 0.6, which is below 0.67, so there is no rotation.
                        if (!(gestureDetector.pressureSum / gestureDetector.previousPressureSum <= 0.67f)) {
                            RotationListener rotListener = (RotationListener) listener;
                            // The angle is taken against startVector, which changes only when the
                            // pointer pair changes. The angle is added to the view's current
                            // rotation on each move.
                            float angle = Vector2D.getAngle(rotListener.startVector, delta);
                            if (rotationEnabled) {
                                float newAngle = view.getRotation() + angle;
                                // Wraps the result into -180..180. Example: a rotation of 170 plus
                                // an angle of 20 gives 190, which becomes -170.
                                if (newAngle > 180.0f) {
                                    newAngle -= 360.0f;
                                } else if (newAngle < -180.0f) {
                                    newAngle += 360.0f;
                                }
                                view.setRotation(newAngle);
                            }
                        }
                        break;
                }
            } else {
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        // Records the first finger as the candidate first pointer. Nothing is
                        // active until a second finger lands.
                        gestureDetector.firstPointerId = event.getPointerId(0);
                        gestureDetector.isFirstPointerPrimary = true;
                        break;
                    case MotionEvent.ACTION_UP:
                        gestureDetector.reset();
                        break;
                    // A second finger starts the gesture. The event is copied as the start, the
                    // new finger becomes the second pointer, and the vector between the pair
                    // becomes startVector.
                    case MotionEvent.ACTION_POINTER_DOWN:
                        // Any earlier copy is returned with recycle before MotionEvent.obtain
                        // supplies a new one.
                        if (gestureDetector.startEvent != null) {
                            gestureDetector.startEvent.recycle();
                        }
                        gestureDetector.startEvent = MotionEvent.obtain(event);
                        int pointerDownIndex = event.getActionIndex();
                        int primaryIdIndex = event.findPointerIndex(gestureDetector.firstPointerId);
                        int secondPointerId = event.getPointerId(pointerDownIndex);
                        gestureDetector.secondPointerId = secondPointerId;
                        // If the first pointer is not tracked or is the same as the new one:
                        if (primaryIdIndex < 0 || primaryIdIndex == pointerDownIndex) {
                            // Passing -1 excludes only the second pointer's index, so the first
                            // other index found supplies the id.
                            gestureDetector.firstPointerId = event.getPointerId(
                                    GestureState.findOtherPointerIndex(secondPointerId, -1, event));
                        }
                        gestureDetector.isFirstPointerPrimary = false;
                        gestureDetector.updateState(event);
                        ((RotationListener) listener).startVector.set(delta);
                        gestureDetector.isActive = true;
                        break;
                }
            }
        }

        // The parent must be a RelativeLayout or null, because it is cast before use.
        ViewGroup parent = (RelativeLayout) view.getParent();
        int rawAction = event.getAction();
        int maskedAction = event.getActionMasked();
        // This equals the masked action, since getActionMasked already strips the pointer index
        // bits. Pointer down events only reach the final return; pointer up may hand the drag to
        // another finger.
        action = rawAction & maskedAction;
        // When the dragging finger lifts, the drag continues with another finger from that
        // finger's current position. Example: lifting index 0 hands the drag to index 1, and
        // lifting any other index hands it to index 0.
        if (action == MotionEvent.ACTION_POINTER_UP) {
            int upIndex = event.getActionIndex();
            if (event.getPointerId(upIndex) == activePointerId) {
                int newIndex = upIndex == 0 ? 1 : 0;
                startX = event.getX(newIndex);
                startY = event.getY(newIndex);
                activePointerId = event.getPointerId(newIndex);
            }
        }
        // DOWN starts a drag, UP ends it, MOVE drags and CANCEL clears the pointer; any other
        // action only reaches the final return.
        if (action != MotionEvent.ACTION_POINTER_UP) {
            if (action != MotionEvent.ACTION_DOWN) {
                if (action != MotionEvent.ACTION_UP) {
                    if (action != MotionEvent.ACTION_MOVE) {
                        if (action == MotionEvent.ACTION_CANCEL) {
                            activePointerId = -1;
                            return true;
                        }
                    } else {
                        // Marks the touch as moved, so the release below reports
                        // onTouchMoveUpClick.
                        touchMode = 2;
                        if (parent != null) {
                            // Stops the parent from intercepting the rest of the touch stream
                            // while the view is dragged.
                            parent.requestDisallowInterceptTouchEvent(true);
                        }
                        if (callback != null && ((StickerView) callback).colorPanelListener != null) {
                            ((CreatePosterActivity) ((StickerView) callback).colorPanelListener).updatePanels(view);
                        }
                        // findPointerIndex returns -1 when the dragging pointer is absent from the
                        // event, and the move is then skipped.
                        int pointerIndex = event.findPointerIndex(activePointerId);
                        if (pointerIndex != -1) {
                            float currentX = event.getX(pointerIndex);
                            float currentY = event.getY(pointerIndex);
                            // Translation happens only while no two-finger rotation is active, so
                            // a turning view does not also slide.
                            if (!gestureDetector.isActive) {
                                // Touch coordinates are relative to the view, which moves with
                                // each translation, so current minus start is the finger's
                                // movement since the last step.
                                float[] displacement = {currentX - startX, currentY - startY};
                                // mapVectors applies the view's rotation and scale but not its
                                // translation, which turns the local displacement into parent
                                // coordinates.
                                Matrix rotationMatrix = view.getMatrix();
                                rotationMatrix.mapVectors(displacement);
                                float newTranslationY = view.getTranslationY() + displacement[1];
                                float newTranslationX = view.getTranslationX() + displacement[0];
                                view.setTranslationX(newTranslationX);
                                view.setTranslationY(newTranslationY);
                                StickerView stickerView = (StickerView) view;
                                // The view must be a StickerView here. The snap target is half of
                                // its main width and half of its main height.
                                float mainW = stickerView.getMainWidth();
                                float mainH = stickerView.getMainHeight();
                                // Integer division: a width of 201 gives 100.
                                float halfW = view.getWidth() / 2;
                                float halfH = view.getHeight() / 2;
                                int centerY = (int) (view.getY() + halfH);
                                float centerX = (int) (view.getX() + halfW);
                                float midX = mainW / 2.0f;
                                // The snap distance is 5 density-independent pixels truncated to
                                // whole pixels, so a density of 2.0 gives 10.
                                float threshold = (int) (Resources.getSystem().getDisplayMetrics().density * 5.0f);
                                boolean snapX = false;
                                boolean snapY = false;
                                // Snap to the centre when within the threshold.
                                if (!(centerX <= midX - threshold) && !(centerX >= midX + threshold)) {
                                    // Example: midX 500, threshold 10, halfW 100 and X 395 put the
                                    // centre at 495, which is inside 490..510, so X becomes 400.
                                    view.setX(midX - halfW);
                                    snapX = true;
                                }
                                float midY = mainH / 2.0f;
                                if (!(centerY <= midY - threshold) && !(centerY >= threshold + midY)) {
                                    view.setY(midY - halfH);
                                    snapY = true;
                                }
                                // Exactly one listener callback reports the outcome: both axes, X
                                // only, Y only, or a free position.
                                if (snapX && snapY) {
                                    if (callback != null && ((StickerView) callback).colorPanelListener != null) {
                                        ((StickerView) callback).colorPanelListener.onMidXY(view);
                                    }
                                } else if (snapX) {
                                    if (callback != null && ((StickerView) callback).colorPanelListener != null) {
                                        ((StickerView) callback).colorPanelListener.onMidX(view);
                                    }
                                } else if (snapY) {
                                    if (callback != null && ((StickerView) callback).colorPanelListener != null) {
                                        ((StickerView) callback).colorPanelListener.onMidY(view);
                                    }
                                } else {
                                    if (callback != null && ((StickerView) callback).colorPanelListener != null) {
                                        ((StickerView) callback).colorPanelListener.onXY(view);
                                    }
                                }
                                // Rotation snaps to 0, ±90 or ±180 when within 5 degrees and keeps
                                // its sign; the three windows do not overlap. Example: 87 becomes
                                // 90, -178 becomes -180 and -3 becomes -0.
                                float rotation = view.getRotation();
                                if (Math.abs(90.0f - Math.abs(rotation)) <= 5.0f) {
                                    rotation = rotation > 0.0f ? 90.0f : -90.0f;
                                }
                                if (Math.abs(0.0f - Math.abs(rotation)) <= 5.0f) {
                                    rotation = rotation > 0.0f ? 0.0f : -0.0f;
                                }
                                if (Math.abs(180.0f - Math.abs(rotation)) <= 5.0f) {
                                    rotation = rotation > 0.0f ? 180.0f : -180.0f;
                                }
                                view.setRotation(rotation);
                            }
                        }
                    }
                } else {
                    // Release ends the drag and cancels any pending refresh before the activity
                    // shows the edit panels.
                    activePointerId = -1;
                    if (callback != null && ((StickerView) callback).colorPanelListener != null) {
                        CreatePosterActivity activity = (CreatePosterActivity) ((StickerView) callback).colorPanelListener;
                        activity.pendingRefresh = false;
                        activity.handler.removeCallbacks(activity.refreshTask);
                        activity.showEditPanels(view);
                    }
                    // Only a touch that moved reports onTouchMoveUpClick; a tap leaves touchMode
                    // at 0 from ACTION_DOWN.
                    if (touchMode == 2 && callback != null && ((StickerView) callback).colorPanelListener != null) {
                        ((StickerView) callback).colorPanelListener.onTouchMoveUpClick(view);
                    }
                    touchMode = 1;
                    // Applies the same rotation snapping as during a drag once more at release.
                    float rotation = view.getRotation();
                    if (Math.abs(90.0f - Math.abs(rotation)) <= 5.0f) {
                        rotation = rotation > 0.0f ? 90.0f : -90.0f;
                    }
                    if (Math.abs(0.0f - Math.abs(rotation)) <= 5.0f) {
                        rotation = rotation > 0.0f ? 0.0f : -0.0f;
                    }
                    if (Math.abs(180.0f - Math.abs(rotation)) <= 5.0f) {
                        rotation = rotation > 0.0f ? 180.0f : -180.0f;
                    }
                    view.setRotation(rotation);
                }
            } else {
                // A drag begins: touchMode is reset, the activity selects the view, and the view
                // is raised above its siblings.
                touchMode = 0;
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (callback != null && ((StickerView) callback).colorPanelListener != null) {
                    CreatePosterActivity activity = (CreatePosterActivity) ((StickerView) callback).colorPanelListener;
                    activity.selectView(view, "hideboder");
                    // When the activity has a refresh pending, a CreatePosterRunnable with
                    // argument 1 is posted to its bottom panel.
                    if (activity.pendingRefresh) {
                        activity.bottomPanel.post(new CreatePosterRunnable(activity, 1));
                    }
                }
                view.bringToFront();
                if (view instanceof StickerView) {
                    ((StickerView) view).setBorderVisibility(true);
                }
                // getX and getY without an index read pointer 0, the same pointer whose id becomes
                // activePointerId.
                startX = event.getX();
                startY = event.getY();
                activePointerId = event.getPointerId(0);
            }
        }
        // Every event is consumed, so the view keeps receiving the rest of the touch sequence.
        return true;
    }

    /**
     * Has no methods. Because onTouch casts callback to StickerView, any non-null value must be a
     * StickerView.
     */
    public interface TouchCallback {
    }

    /**
     * Holds the vector between the two pointers at the start of a rotation.
     */
    public final class RotationListener extends GestureState.DefaultGestureListener {
        /**
         * Set from delta whenever a pointer pair starts or changes. Each MOVE measures its angle
         * against this vector.
         */
        public final Vector2D startVector = new Vector2D();
    }
}
