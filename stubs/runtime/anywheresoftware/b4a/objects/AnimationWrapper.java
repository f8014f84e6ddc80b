// Stand-in for the runtime library's AnimationWrapper, written from its callers in this project.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

/** An Android Animation; raises eventName_animationend (after the frame) when it ends. */
public class AnimationWrapper extends AbsObjectWrapper<Animation> {
	public void InitializeAlpha(final BA ba, String eventName, float from, float to) {
		setObject(new AlphaAnimation(from, to));
		final String event = eventName.toLowerCase(BA.cul) + "_animationend";
		if (eventName.length() > 0 && ba.subExists(event))
			getObject().setAnimationListener(new Animation.AnimationListener() {
				public void onAnimationStart(Animation a) {
				}

				public void onAnimationRepeat(Animation a) {
				}

				public void onAnimationEnd(Animation a) {
					ba.raiseEventFromUI(a, event);
				}
			});
	}

	public void setDuration(long ms) {
		getObject().setDuration(ms);
	}

	public void Start(View view) {
		view.startAnimation(getObject());
	}
}
