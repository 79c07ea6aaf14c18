package com.bumptech.glide;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

// Stands in for Glide's request manager (under an R8 name): it listens to the lifecycle in e. With
// no image requests here, lifecycle changes have nothing to start, stop or clear.
public class m_2 implements LifecycleListener {
    public final Lifecycle e;

    public m_2(Lifecycle e) {
        this.e = e;
    }

    @Override
    public void onStart() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
