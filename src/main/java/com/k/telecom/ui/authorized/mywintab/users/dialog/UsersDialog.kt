/*
 * Shows the account's users as a list in a bottom sheet, with logged-in entries first, and passes
 * every user action to an outside Listener. onViewCreated wires the add and close buttons,
 * attaches the lazily built adapter and fills it once from AppUser.users. Row binding sets the
 * phone, the name and the edit click for each user.
 */
package com.k.telecom.ui.authorized.mywintab.users.dialog

import android.app.Dialog
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.button.MaterialButton
import com.k.telecom.R
import com.k.telecom.data.user.User
import com.k.telecom.ui.AppUser
import com.k.telecom.ui.base.BaseBottomSheetDialogFragment
import com.k.telecom.ui.base.TelecomSrvAdapter
import com.k.telecom.utils.extensions.clicker
import com.k.telecom.utils.extensions.formatPhoneNumberWithPlus
import com.k.telecom.utils.extensions.getColorCompat

import org.jetbrains.anko.backgroundColor

class UsersDialog : BaseBottomSheetDialogFragment() {

    override val layoutId = R.layout.dialog_users

    /**
     * Public and nullable. Every callback goes through a safe call, so while this is null, clicks
     * are simply dropped.
     */
    var listener : Listener? = null

    private val adapter by lazy {
        TelecomSrvAdapter().apply {
            // The first lambda binds a User onto the row view that is its receiver. The second
            // lambda forwards the user to onUserClick.
            addViewHolder(User::class, R.layout.users_item, { user, _ ->
                findViewById<TextView>(R.id.tvPhone).text = user.userData?.login?.formatPhoneNumberWithPlus()
                findViewById<TextView>(R.id.tvUserName).text = user.userData?.name
                findViewById<View>(R.id.flEdit).clicker {
                    listener?.onEditClick(user)
                }
                // A pale grey background marks the logged-in user's row; a reused row loses it.
                if (user.isLogin){
                    backgroundColor = context.getColorCompat(R.color.wm_pale_grey)
                } else backgroundColor = Color.TRANSPARENT
            },{ user ->
                listener?.onUserClick(user)
            })
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
            = BottomSheetDialog(requireContext(), R.style.BottomSheetDialog)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<MaterialButton>(R.id.btnAdd).clicker {
            listener?.addUserClick()
        }

        requireView().findViewById<ImageView>(R.id.ivClose).clicker {
            dismiss()
        }

        requireView().findViewById<RecyclerView>(R.id.rvUsers).adapter = adapter

        // sortedBy puts false before true and keeps input order, then reversed puts logged-in
        // users on top and flips the rest: [A(false), B(true), C(false)] becomes [A, C, B], then
        // [B, C, A].
        adapter.set(AppUser.users.sortedBy { it.isLogin }.reversed())
    }

    interface Listener{

        fun addUserClick()

        fun onEditClick(user: User)

        fun onUserClick(user: User)
    }
}
