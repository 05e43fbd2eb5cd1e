/*
 * A PIN keypad that passes digits into the PinDotsView and acts when the dots report a completed
 * code. Each key press vibrates briefly and hands its tag to vDots.input, whose returned length
 * decides whether the delete button shows. In create mode the first completed code is stored and
 * the header slides to a confirm prompt. A matching second entry goes to the listener, and a
 * mismatch shakes the dots and restarts from the first entry. In enter mode every completed code
 * goes straight to onPinConfirmed.
 */
package com.k.telecom.control.pin

import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import com.k.telecom.R
import com.k.telecom.utils.extensions.clicker
import com.k.telecom.utils.extensions.localise
import com.k.telecom.utils.extensions.slideInLeft
import com.k.telecom.utils.extensions.slideInRight
import com.k.telecom.utils.extensions.slideOutLeft
import com.k.telecom.utils.extensions.slideOutRight
import com.k.telecom.utils.extensions.startAnimation
import com.k.telecom.utils.extensions.toast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.pin_code_view.view.*
import java.util.concurrent.TimeUnit

class PinCodeView @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr),
        PinDotsView.Listener {

    companion object {
        const val VIBRATE_MILLIS = 10L
    }

    /**
     * First entry held in create mode until the confirmation entry. Null means no first entry has
     * been made yet; dotsError resets it to null.
     */
    private var code: String? = null

    /**
     * The safe cast leaves vibe null if no Vibrator is returned, and vibrate then does nothing.
     */
    private val vibe = context.getSystemService(Context.VIBRATOR_SERVICE) as? Vibrator

    interface Listener {
        fun onPinConfirmed(code: String)
        fun fingerPrintPressed()
    }

    /**
     * Only the prompt changes here; a stored first entry is kept.
     */
    var isCreateMode = false
        set(value) {
            field = value
            tvStatus.text = localise(if (value) R.string.login_pin_code_create else R.string.login_pin_code_enter)
        }
    /**
     * Enabling also turns on isFingerPrintEnabled. INVISIBLE rather than GONE keeps the button's
     * space in the layout.
     */
    var isUseFingerprint: Boolean = false
        set(value) {
            field = value
            isFingerPrintEnabled = value
            btnFingerPrint.visibility = if (isUseFingerprint) View.VISIBLE else View.INVISIBLE
        }

    /**
     * A disabled button stays visible but is dimmed to 30% opacity.
     */
    var isFingerPrintEnabled = false
        set(value) {
            field = value
            btnFingerPrint.isEnabled = field
            btnFingerPrint.alpha = if (field) 1f else .3f
        }
    var listener: Listener? = null

    init {
        (context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater)
                .inflate(R.layout.pin_code_view, this, true)

        btn1.clicker { keyPressed(btn1) }
        btn2.clicker { keyPressed(btn2) }
        btn3.clicker { keyPressed(btn3) }
        btn4.clicker { keyPressed(btn4) }
        btn5.clicker { keyPressed(btn5) }
        btn6.clicker { keyPressed(btn6) }
        btn7.clicker { keyPressed(btn7) }
        btn8.clicker { keyPressed(btn8) }
        btn9.clicker { keyPressed(btn9) }
        btn0.clicker { keyPressed(btn0) }
        btnDelete.clicker {
            vibrate()
            configureDeleteBtn(vDots.delete())
        }

        // Returning true consumes the long press, so the short-click handler above does not also
        // fire.
        btnDelete.setOnLongClickListener {
            vibrate()
            vDots.clearCode()
            configureDeleteBtn(0)
            true
        }

        btnFingerPrint.clicker(this::fingerPrintPressed)

        vDots.listener = this

        if (!isInEditMode) {
            // Callers set isCreateMode after init; its setter then shows the matching prompt.
            tvStatus.text = localise(if (isCreateMode) R.string.login_pin_code_create else R.string.login_pin_code_enter)
        }

        configureDeleteBtn(0)
    }

    /**
     * Shows the button only when the code has at least one digit: a length of 0 hides it and 1
     * shows it.
     */
    private fun configureDeleteBtn(codeLength: Int) {
        btnDelete.visibility = if (codeLength > 0) View.VISIBLE else View.INVISIBLE
    }

    private fun fingerPrintPressed() {
        listener?.fingerPrintPressed()
    }

    private fun keyPressed(view: View) {
        vibrate()
        // Each digit button's tag must be a String, or the cast throws.
        configureDeleteBtn(vDots.input(view.tag as String))
    }

    private fun vibrate() {
        // VibrationEffect needs API 26. Older devices use the duration-only overload.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibe?.vibrate(VibrationEffect.createOneShot(VIBRATE_MILLIS, VibrationEffect.DEFAULT_AMPLITUDE))
        } else {
            vibe?.vibrate(VIBRATE_MILLIS)
        }
    }

    override fun onCodeCompleted(code: String) {
        if (isCreateMode) {
            if (this.code == null) {

                // Waits 50 ms and then, on the main thread, slides the header out left and back in
                // from the right. The first code is stored and the dots cleared only when the
                // slide-in starts.
                Observable.timer(50L, TimeUnit.MILLISECONDS)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe {
                            llHeader.slideOutLeft {
                                llHeader.slideInRight(doOnStart = {
                                    this.code = code
                                    vDots.clearCode()
                                    configureDeleteBtn(0)
                                    tvStatus.text = localise(R.string.login_pin_code_confirm)
                                })
                            }
                        }
                // Returns early so the first entry never reaches the listener.
                return
            } else if (this.code != code) {
                dotsError()
                return
            }
        }
        // Reached for any code in enter mode, or in create mode when the second entry equals the
        // first.
        listener?.onPinConfirmed(code)
    }

    /**
     * Public so callers can signal a rejected code. In create mode it toasts when the shake starts
     * and, when it ends, slides the header back to the create prompt. Both branches clear the
     * stored code, so entry restarts at the first step.
     */
    fun dotsError() {
        vDots.startAnimation(R.anim.shake,
                onStart = if (isCreateMode) {
                    {
                        context.toast(R.string.login_pin_code_confirm_error)
                    }
                } else null,
                onEnd = if (isCreateMode) {
                    {
                        llHeader.slideOutRight {
                            llHeader.slideInLeft(doOnStart = {
                                vDots.clearCode()
                                configureDeleteBtn(0)
                                tvStatus.text = localise(R.string.login_pin_code_create)
                                this.code = null
                            })
                        }
                    }
                } else {
                    {
                        vDots.clearCode()
                        configureDeleteBtn(0)
                        this.code = null
                    }
                }
        )
    }

    /**
     * Feeds one character at a time. Unlike keyPressed, it does not vibrate or update the delete
     * button.
     */
    fun setPinCode(code: String) {
        code.forEach {
            vDots.input(it.toString())
        }
    }
}
