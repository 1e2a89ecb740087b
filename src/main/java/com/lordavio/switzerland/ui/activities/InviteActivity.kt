/*
 * Runs the invite screen. It sets a titled header whose right text opens InviteRecordActivity,
 * then asks the view model for the invite rank. The invite button shares the current user's invite
 * code, and the wallet text opens WalletActivity.
 */
package com.lordavio.switzerland.ui.activities

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.Observer
import com.lordavio.switzerland.R
import com.lordavio.switzerland.databinding.ActivityInviteBinding
import com.lordavio.switzerland.ui.viewmodel.InviteViewModel
import com.lordavio.switzerland.utils.DataManager
import com.jalnolio.library_common.base.BaseActivity
import com.jalnolio.library_common.ex.setThrottleListener
import org.jetbrains.anko.share

class InviteActivity : BaseActivity<ActivityInviteBinding, InviteViewModel>() {
    override fun initContentView(savedInstanceState: Bundle?): Int {
        return R.layout.activity_invite
    }

    override fun initVariableId(): Int? {
        return 5
    }

    override fun initData() {
        super.initData()
        binding.headbar.initTitle(this,getString(R.string.Invite_Page_Title), true)
        // setRightText returns a nullable view, so the safe call attaches the history listener
        // only when a view is returned.
        binding.headbar
            .setRightText(getString(R.string.Invite_Page_History))
            ?.setThrottleListener {
                val intent = Intent(this, InviteRecordActivity::class.java)
                startActivity(intent)
            }


        // The rank is requested only from initData, so it is not reloaded when the user returns
        // from the history or wallet screens.
        viewModel.getInviteRank()
    }

    override fun initClickEvent() {
        super.initClickEvent()
        // If there is no logged-in user or no invite code, an empty string is shared instead.
        binding.btInvite.setThrottleListener {
            // Anko's share opens the system share chooser with the user's invite code as the
            // plain-text content.
            share(DataManager.getInstance().user?.inviteCode ?: "")
        }

        binding.tvWallet.setThrottleListener {
            val intent = Intent(this, WalletActivity::class.java)
            startActivity(intent)
        }
    }

    override fun initViewObservable() {
        super.initViewObservable()

        viewModel.inviteEvent.observe(this, Observer {

        })

    }



}
