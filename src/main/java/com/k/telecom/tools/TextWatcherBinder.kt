package com.k.telecom.tools

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * Ties EditTexts of the owner [F] to one model [M]: each edit writes the field's text into the
 * model through its `to` block, then hands the model to the callback that [ui] picks on the owner.
 * Used as a property delegate, which also gives the owner when none was passed.
 */
class TextWatcherBinder<F : Any, M>(
    private var owner: F?,
    private val ui: F.() -> (M) -> Unit,
    private val model: M,
    private val block: TextWatcherBinder<F, M>.() -> Unit
) : ReadOnlyProperty<F, TextWatcherBinder<F, M>> {

    private val watchers = mutableListOf<Pair<EditText, TextWatcher>>()
    /**
     * True while react runs its action, so edits made by the owner update the model but skip the
     * callback.
     */
    private var isReacting = false

    override fun getValue(thisRef: F, property: KProperty<*>): TextWatcherBinder<F, M> {
        // An owner passed to the constructor wins. Otherwise the first read of the delegate fills
        // it in.
        if (owner == null) owner = thisRef
        return this
    }

    /**
     * Watches the views that the block names, in place of those watched before, since a recreated
     * fragment view brings new views.
     */
    fun bind() {
        // Old listeners are removed first, so calling bind twice never writes each edit twice.
        watchers.forEach { (view, watcher) -> view.removeTextChangedListener(watcher) }
        watchers.clear()
        block()
    }

    fun to(view: EditText, to: M.(String?) -> Unit) {
        val watcher = object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                to.invoke(model, s?.toString())
                // With no owner yet, the model changes without any callback.
                if (!isReacting) owner?.let { it.ui()(model) }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }
        view.addTextChangedListener(watcher)
        watchers.add(Pair(view, watcher))
    }

    /**
     * Runs [action], which writes the views from the owner's side: the model follows the views,
     * but the callback is not called back with what it has just set.
     */
    fun react(action: () -> Unit) {
        // Binds on first use, so the action's writes reach the model even if bind was never
        // called.
        if (watchers.isEmpty()) bind()
        isReacting = true
        try {
            action()
        } finally {
            // Reset in finally, so a throwing action does not silence the callback for good.
            isReacting = false
        }
    }
}

/**
 * The model is made with [M]'s no-argument constructor.
 */
inline fun <F : Any, reified M : Any> textWatcherBinder(
    owner: F? = null,
    noinline ui: F.() -> (M) -> Unit,
    noinline block: TextWatcherBinder<F, M>.() -> Unit
) = TextWatcherBinder(owner, ui, M::class.java.getDeclaredConstructor().newInstance(), block)
