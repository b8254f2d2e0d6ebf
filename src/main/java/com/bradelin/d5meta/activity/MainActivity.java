/*
 * Shows the home as a list of labels. initView gives the layout a MianViewModel for its texts and
 * a MianClickProxy whose methods it calls on taps. Each of those methods opens one screen through
 * BaseActivity's startActivity.
 */
package com.bradelin.d5meta.activity;

import com.bradelin.d5meta.activity.column.SpecialColumnHomeActivity;
import com.bradelin.d5meta.activity.d5group.D5GroupActivity;
import com.bradelin.d5meta.activity.find.FindPeopleActivity;
import com.bradelin.d5meta.activity.resource.ResourceActivity;
import com.bradelin.d5meta.activity.user.MineActivity;
import com.bradelin.d5meta.activity.user.viewmodel.MianViewModel;
import com.bradelin.d5meta.base.BaseActivity;
import com.bradelin.d5meta.databinding.ActivityMainBinding;
import com.bradelin.d5meta.game.Game2048ChooseActivity;

/**
 * Older text-list home (activity_main): six labels from MianViewModel, the same six entries as
 * NewMainActivity. Nothing starts it; NewMainActivity is the home in use.
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    @Override
    protected ActivityMainBinding getViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    @Override
    public void initView() {
        // Both layout variables are set only after getViewBinding has inflated the layout, because
        // binding is read here.
        binding.setVm(new MianViewModel());
        binding.setClick(new MianClickProxy());
    }

    /**
     * Inner, not static, so its methods can call the activity's startActivity. The layout calls
     * these handlers by name, so renaming one breaks its binding.
     */
    public class MianClickProxy {

        /**
         * Despite its name, this entry opens the 2048 game chooser.
         */
        public void onActivityClick() {
            startActivity(Game2048ChooseActivity.class);
        }

        public void onFindClick() {
            startActivity(FindPeopleActivity.class);
        }

        public void onResourceClick() {
            startActivity(ResourceActivity.class);
        }

        public void onMineClick() {
            startActivity(MineActivity.class);
        }

        public void onColumnClick() {
            startActivity(SpecialColumnHomeActivity.class);
        }

        public void onD5GroupClick() {
            startActivity(D5GroupActivity.class);
        }
    }
}
