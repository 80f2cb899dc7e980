package com.midenix.theme.fragment;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;

import com.gc.materialdesign.views.ButtonFloat;

import java.util.ArrayList;

/**
 * When the slide-off ends, the button slides back to its place and then shakes 21 times.
 */
final class MainFragment$4 implements Animator.AnimatorListener {

	private ButtonFloat button;
	
	MainFragment$4(ButtonFloat buttonFloat) {
		button = buttonFloat;
	}
	@Override
	public void onAnimationStart(Animator animation) {}
	
	@Override
	public void onAnimationRepeat(Animator animation) {}
	
	@Override
	public void onAnimationEnd(Animator animation) {
		// Rotation pivots on the button's center so that the shake turns it in place.
		int w = button.getWidth() / 2;
		int h = button.getHeight() / 2;
		button.setPivotX(w);
		button.setPivotY(h);
		ObjectAnimator normal = ObjectAnimator.ofFloat(button, "translationX", 0.0f);
		normal.setDuration(1000);
		normal.setInterpolator(new DecelerateInterpolator());
		
		// Each shake swings from -25 to 25 degrees twice over 2 s before returning to 0.
		ObjectAnimator shake = ObjectAnimator.ofFloat(button, "rotation", 0, -25, 25, -25, 25, 0);
		shake.setDuration(2000);
		shake.setInterpolator(new LinearInterpolator());
		
		AnimatorSet set = new AnimatorSet();
		ArrayList<Animator> list = new ArrayList<Animator>();
		list.add(normal);
		list.add(shake);
		
		// The 20 clones each wait 1.5 s, so with the first shake the sequence lasts about 1 + 2 +
		// 20 x 3.5 = 73 s.
		for (int i = 0; i < 20; i++) {
			ObjectAnimator start = shake.clone();
			start.setStartDelay(1500);
			list.add(start);
		}
		
		set.playSequentially(list);
		set.start();
	}
	
	@Override
	public void onAnimationCancel(Animator animation) {}

}
