/*
 * Hosts a single BookTypeFragment in the layout's frame container; the fragment supplies all of
 * the screen's content.
 */
package com.solritec.fqyd.read.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.fragment.app.FragmentTransaction;

import com.solritec.fqyd.databinding.ActivityBookTypeBinding;
import com.solritec.fqyd.read.fragment.BookTypeFragment;
import com.aldano.library.base.BaseActivity;

public class BookTypeActivity extends BaseActivity {

    private ActivityBookTypeBinding binding;

    @Override
    public View getContentView() {
        binding = ActivityBookTypeBinding.inflate(getLayoutInflater());
        return binding.getRoot();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        initStatusBar();
        // The fragment is added only when the container is empty, so a fragment restored by the
        // fragment manager after recreation is not stacked with a second copy.
        if (getSupportFragmentManager().findFragmentById(binding.frameLayout.getId()) == null) {
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.add(binding.frameLayout.getId(), BookTypeFragment.newInstance());
            transaction.commit();
        }
    }

    public static void start(Context context) {
        context.startActivity(new Intent(context, BookTypeActivity.class));
    }


}
