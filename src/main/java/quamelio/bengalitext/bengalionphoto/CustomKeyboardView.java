/*
 * Keyboard view that shows itself through an animation. The view is set to visible only when the
 * given animation ends, so it appears after the animation completes rather than before.
 */
package quamelio.bengalitext.bengalionphoto;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;

public class CustomKeyboardView extends KeyboardView {

	public CustomKeyboardView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void showWithAnimation(Animation animation) {
		animation.setAnimationListener(new Animation.AnimationListener() {
			public void onAnimationStart(Animation animation) {
			}

			public void onAnimationRepeat(Animation animation) {
			}

			public void onAnimationEnd(Animation animation) {
				CustomKeyboardView.this.setVisibility(View.VISIBLE);
			}
		});
		// Attaches the animation to this view. The listener added above makes the view visible
		// when it finishes.
		this.setAnimation(animation);
	}
}
