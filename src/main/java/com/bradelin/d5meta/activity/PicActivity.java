/*
 * Builds the list of images to show from the start intent and hands it to a ViewPager2, one
 * zoomable page per url. The title is set from the start position, then kept up to date by the
 * page callback. urlList is filled once in initView. The adapter holds the same list object and
 * sizes its pages from it.
 */
package com.bradelin.d5meta.activity;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.bradelin.d5meta.R;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.databinding.ActivityPicBinding;
import com.bradelin.d5meta.databinding.ItemPicBinding;
import com.bradelin.d5meta.utils.GlideUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Full-screen image viewer. Started with the extras "urlList" (String ArrayList) and "position"
 * (the image to open on), or with a single image in "url". The pages can be swiped and zoomed;
 * the title shows "n/N" and the close button finishes the screen.
 */
public class PicActivity extends BaseActivity<ActivityPicBinding> {

    /**
     * Filled only in initView and read by both the title and the adapter, so the "n/N" total and
     * the page count always agree.
     */
    private final ArrayList<String> urlList = new ArrayList<>();

    @Override
    protected ActivityPicBinding getViewBinding() {
        return ActivityPicBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        setViewColorStatusBar(false, R.color.color_000000);

        // A non-null "urlList" wins: "url" is read only when that extra is absent, even if the
        // list turns out empty.
        ArrayList<String> list = getIntent().getStringArrayListExtra("urlList");
        if (list != null) {
            urlList.addAll(list);
        } else {
            String url = getIntent().getStringExtra("url");
            if (!TextUtils.isEmpty(url)) {
                urlList.add(url);
            }
        }
        // Nothing to show: the screen closes at once.
        if (urlList.isEmpty()) {
            finish();
            // finish does not end this method, so return stops the pager from being set up with no
            // pages.
            return;
        }
        int position = getIntent().getIntExtra("position", 0);
        // A stale or bad index falls back to the first page. With 3 urls, a position of 5 or -1
        // opens page 0.
        if (position < 0 || position >= urlList.size()) {
            position = 0;
        }

        binding.viewPager.setAdapter(new PicAdapter(urlList));
        // false jumps straight to the page without a scroll animation.
        binding.viewPager.setCurrentItem(position, false);
        // Set here directly, so the title is right from the first frame.
        setPicTitle(position);
    }

    @Override
    public void initListener() {
        binding.picColse.setOnClickListener(v -> finish());
        binding.viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                // position is the 0-based index of the page that is now shown.
                setPicTitle(position);
            }
        });
    }

    private void setPicTitle(int position) {
        // Pages are 0-based while the title counts from 1. Page 0 of 3 shows "1/3".
        binding.picTitle.setText(String.format("%s/%s", position + 1, urlList.size()));
    }

    /**
     * One zoomable page (item_pic) per image url.
     */
    private static class PicAdapter extends RecyclerView.Adapter<PicAdapter.PicHolder> {

        private final List<String> urls;

        PicAdapter(List<String> urls) {
            // Kept by reference, not copied.
            this.urls = urls;
        }

        @NonNull
        @Override
        public PicHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemPicBinding itemBinding = ItemPicBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // ViewPager2 pages must fill the pager.
            itemBinding.getRoot().setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            itemBinding.picImage.enable();
            return new PicHolder(itemBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull PicHolder holder, int position) {
            // Each bind loads the url for that position, so a recycled page shows its new image.
            GlideUtils.loadImg(urls.get(position), holder.itemBinding.picImage);
        }

        @Override
        public int getItemCount() {
            return urls.size();
        }

        static class PicHolder extends RecyclerView.ViewHolder {
            final ItemPicBinding itemBinding;

            PicHolder(ItemPicBinding itemBinding) {
                super(itemBinding.getRoot());
                this.itemBinding = itemBinding;
            }
        }
    }
}
