/*
 * Picks the enter or exit animation for a fragment transition, trying sources in a fixed order. A
 * container with a layout transition gets none; otherwise the fragment's own onCreateAnimation,
 * then onCreateAnimator, then a resource id taken from the fragment or derived from the transition
 * code. That resource is loaded as a view Animation or an Animator depending on its type name,
 * with the other kind as a fallback. getFragmentAnimResId and resolveTransitionAnim supply the id,
 * and resolveAttrResource reads theme attributes for the activity-style transitions.
 */
package app.ui;

import android.animation.Animator;
import android.animation.AnimatorInflater;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.fragment.app.Fragment;

public class FragmentTransitionAnimator2 {
    public static AnimationHolder loadTransitionAnimation(Context context, Fragment fragment, boolean enter, boolean isPopStack) {
        int transitionAnimation = fragment.getNextTransition();
        // Both the transition code and the resource id are read before setAnimations resets them
        // to zero; reading them afterwards would always see zero.
        int animResId = getFragmentAnimResId(fragment, enter, isPopStack);
        fragment.setAnimations(0, 0, 0, 0);
        if (fragment.mContainer != null && fragment.mContainer.getTag(ViewTagIds.containerTagKey) != null) {
            fragment.mContainer.setTag(ViewTagIds.containerTagKey, null);
        }

        // A container with a LayoutTransition gets no fragment animation, so null is returned
        // before either fragment callback runs.
        if (fragment.mContainer != null && fragment.mContainer.getLayoutTransition() != null) {
            return null;
        } else {
            Animation createAnimationForFragment = fragment.onCreateAnimation(transitionAnimation, enter, animResId);
            if (createAnimationForFragment != null) {
                return new AnimationHolder(createAnimationForFragment);
            } else {
                final Animator createAnimatorForFragment = fragment.onCreateAnimator(transitionAnimation, enter, animResId);
                if (createAnimatorForFragment != null) {
                    return new AnimationHolder(createAnimatorForFragment);
                } else {
                    // The transition code is mapped only when the fragment set no explicit
                    // resource; an explicit id wins even when a transition is also set.
                    if (animResId == 0 && transitionAnimation != 0) {
                        animResId = resolveTransitionAnim(context, transitionAnimation, enter);
                    }

                    if (animResId != 0) {
                        String resourceTypeName = context.getResources().getResourceTypeName(animResId);
                        // Decodes the resource type name that marks view animations.
                        short base = (short) (PcgRandom.next() ^ 0x759c);
                        short step = (short) (PcgRandom.next() ^ 0x49cf);
                        int[] codePoints = new int["".length()];
                        StringCursor cursor = new StringCursor("");
                        int index = 0;
                        while (cursor.hasNext()) {
                            int codePoint = cursor.nextCodePoint();
                            CharDecoder decoder = CharDecoder.forCodePoint(codePoint);
                            codePoints[index] = decoder.encodeChar((index * step ^ base) + decoder.offsetOf(codePoint));
                            index++;
                        }
                        // isAnim sets the loading order: true tries AnimationUtils first, false
                        // goes straight to AnimatorInflater.
                        boolean isAnim = new String(codePoints, 0, index).equals(resourceTypeName);
                        if (isAnim) {
                            // A missing resource is rethrown at once; any other runtime failure of
                            // the Animation load is dropped so the Animator path below gets a try.
                            try {
                                Animation animation = AnimationUtils.loadAnimation(context, animResId);
                                if (animation != null) {
                                    return new AnimationHolder(animation);
                                }

                                return null;
                            } catch (Resources.NotFoundException e) {
                                throw e;
                            } catch (RuntimeException ignored) {
                            }
                        }

                        try {
                            Animator animator = AnimatorInflater.loadAnimator(context, animResId);
                            if (animator != null) {
                                return new AnimationHolder(animator);
                            }
                        } catch (RuntimeException e) {
                            // When the type name already matched, an Animator failure is rethrown;
                            // otherwise the Animation loader gets one try and its own exceptions
                            // propagate.
                            if (isAnim) {
                                throw e;
                            }

                            Animation animation = AnimationUtils.loadAnimation(context, animResId);
                            if (animation != null) {
                                return new AnimationHolder(animation);
                            }
                        }
                    }

                    // Reached when no id resolved or a loader returned null.
                    return null;
                }
            }
        }
    }

    /**
     * pop chooses between the pop enter and pop exit ids, otherwise between enter and exit; for
     * example pop=true, enter=false returns getPopExitAnim().
     */
    public static int getFragmentAnimResId(Fragment fragment, boolean enter, boolean pop) {
        return pop ? (enter ? fragment.getPopEnterAnim() : fragment.getPopExitAnim()) : (enter ? fragment.getEnterAnim() : fragment.getExitAnim());
    }

    public static int resolveAttrResource(Context context, int resId) {
        // Reads one attribute from the platform Animation_Activity style; getResourceId yields -1
        // when it is unset, and the array is recycled before returning.
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(android.R.style.Animation_Activity, new int[]{resId});
        int resourceId = obtainStyledAttributes.getResourceId(0, -1);
        obtainStyledAttributes.recycle();
        return resourceId;
    }

    public static int resolveTransitionAnim(Context context, int transition, boolean enter) {
        // Maps codes by direction: 4097 to the open pair, 8194 to close, 4099 to fade, while 8197
        // and 4100 read the activity close and open attributes from the theme; any other code
        // returns -1.
        switch (transition) {
            case 4097:
                return enter ? DrawableResources2.OPEN_ENTER : DrawableResources2.OPEN_EXIT;
            case 8194:
                return enter ? DrawableResources2.CLOSE_ENTER : DrawableResources2.CLOSE_EXIT;
            case 8197:
                int attrResource = enter ? android.R.attr.activityCloseEnterAnimation : android.R.attr.activityCloseExitAnimation;
                return resolveAttrResource(context, (int) attrResource);
            case 4099:
                return enter ? DrawableResources2.FADE_ENTER : DrawableResources2.FADE_EXIT;
            case 4100:
                int attrResource2 = enter ? android.R.attr.activityOpenEnterAnimation : android.R.attr.activityOpenExitAnimation;
                return resolveAttrResource(context, (int) attrResource2);
            default:
                return -1;
        }
    }
}
