/*
 * Menu screen for the 2048 game. Its two mode buttons open Game2048Activity with a "model" of "1"
 * (normal) or "2" (timed), and a third button opens the score ranking screen.
 */
package com.bradelin.d5meta.game;

import android.os.Bundle;
import android.view.View;

import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.databinding.ActivityGame2048ChooseBinding;

/**
 * 2048游戏场景选择
 */
public class Game2048ChooseActivity extends BaseActivity<ActivityGame2048ChooseBinding> {
    @Override
    protected ActivityGame2048ChooseBinding getViewBinding() {
        return ActivityGame2048ChooseBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        binding.titleBar.setTitle("D5游戏");
        binding.titleBar.setOnBackFinish(this);
        binding.tvModeNormal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("model", "1");
                // The value "1" is the only one Game2048Activity treats as normal mode, with no
                // timer and no key prefix.
                startActivity(Game2048Activity.class, bundle);
            }
        });
        binding.tvModeTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle bundle = new Bundle();
                bundle.putString("model", "2");
                // The value "2" turns on the countdown and the "2" key prefix in Game2048Activity.
                startActivity(Game2048Activity.class, bundle);
            }
        });
        binding.tvOrderSocer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(GameOrderActivity.class);
            }
        });

    }
}
