// Stand-in for the Moxy MVP library (com.arellomobile.mvp), written from this app's callers.
// Java on purpose: the committed binders override bind/providePresenter with both nullable and
// non-null presenter types, which only a Java (platform-typed) declaration accepts.
package com.arellomobile.mvp.presenter;

import com.arellomobile.mvp.MvpPresenter;

/** One presenter field of a view: how to create its presenter and how to store it in the view. */
public abstract class PresenterField<PresentersContainer> {
    protected final String tag;
    protected final String presenterId;
    protected final Class<?> presenterClass;

    public PresenterField(String tag, String presenterId, Class<?> presenterClass) {
        this.tag = tag;
        this.presenterId = presenterId;
        this.presenterClass = presenterClass;
    }

    public String getTag() {
        return tag;
    }

    public String getPresenterId() {
        return presenterId;
    }

    public Class<?> getPresenterClass() {
        return presenterClass;
    }

    public abstract void bind(PresentersContainer container, MvpPresenter<?> presenter);

    public abstract MvpPresenter<?> providePresenter(PresentersContainer delegated);
}
