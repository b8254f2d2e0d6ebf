package com.bradelin.d5meta.game;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.view.View;

import com.bradelin.d5meta.base.BaseDialogFragment;
import com.bradelin.d5meta.databinding.DialogFragmentShareBinding;
import com.bradelin.d5meta.dialog.ShareDialog;

/**
 * Shows the picture of the 2048 board with the score over it. 分享 turns that card into one
 * picture and offers it to WeChat (chat or Moments) through ShareDialog; 取消 closes.
 */
public class ViewShotFragment extends BaseDialogFragment<DialogFragmentShareBinding> {

    private static final String ARG_SCORE = "score";

    /**
     * Kept in memory only: a screen-sized bitmap is too large for the saved arguments. After the
     * activity is recreated the card shows the score alone.
     */
    private Bitmap shot;

    public static ViewShotFragment newInstance(Bitmap shot, String score) {
        ViewShotFragment fragment = new ViewShotFragment();
        Bundle args = new Bundle();
        args.putString(ARG_SCORE, score);
        fragment.setArguments(args);
        fragment.shot = shot;
        return fragment;
    }

    @Override
    protected DialogFragmentShareBinding getViewBinding() {
        return DialogFragmentShareBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        String score = getArguments() != null ? getArguments().getString(ARG_SCORE) : null;
        binding.tvScore.setText("我的2048得分：" + (score == null ? "0" : score));
        binding.ivAddView.setImageBitmap(shot);
    }

    @Override
    public void initListener() {
        binding.tvCancel.setOnClickListener(v -> dismiss());
        binding.tvSure.setOnClickListener(v -> {
            new ShareDialog(mContext, cardBitmap(binding.flShareView)).show();
            dismiss();
        });
    }

    /**
     * The card as it is on screen: the board picture with the score text.
     */
    private static Bitmap cardBitmap(View card) {
        Bitmap bitmap = Bitmap.createBitmap(card.getWidth(), card.getHeight(), Bitmap.Config.ARGB_8888);
        card.draw(new Canvas(bitmap));
        return bitmap;
    }
}
