// Stand-in for the Moxy MVP library (com.arellomobile.mvp), written from this app's callers.
// Java on purpose: the committed binders return List or MutableList of PresenterField<T> or
// PresenterField<in T>, which a platform-typed return accepts.
package com.arellomobile.mvp;

import com.arellomobile.mvp.presenter.PresenterField;
import java.util.List;

/** Lists the presenter fields of a view; found at run time as `<View>$$PresentersBinder`. */
public abstract class PresenterBinder<PresentersContainer> {
    public abstract List<PresenterField<? super PresentersContainer>> getPresenterFields();
}
