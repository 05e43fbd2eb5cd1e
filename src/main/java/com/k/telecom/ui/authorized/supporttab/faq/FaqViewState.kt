/*
 * Records each call on the FAQ view as a command, so that a view attaching later can be brought up
 * to date. Each method builds a command and hands it to the queue's beforeApply. It returns early
 * when no view is attached; otherwise it forwards the call to every attached view and then calls
 * afterApply. Each command's strategy decides what stays queued. The filter and question commands
 * stay and are replayed to a reattached view. The loading, progress and message commands are
 * dropped once they have reached a view.
 */
package com.k.telecom.ui.authorized.supporttab.faq

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.k.telecom.data.AppInfo
import com.k.telecom.data.Question

/**
 * The presenter talks to this object in place of a fragment, so calls made while no fragment is
 * attached are not lost.
 */
class `FaqView$$State` : MvpViewState<FaqView>(), FaqView {
    override fun completeLoading() {
        val command = CompleteLoadingCommand()
        mViewCommands.beforeApply(command)
        // Returning before afterApply leaves a one-shot command in the queue, so it still runs
        // once on the next view that attaches.
        if (hasNotView()) return
        mViews.forEach { it.completeLoading() }
        mViewCommands.afterApply(command)
    }

    override fun errorLoading(throwable: Throwable, retry: () -> Unit) {
        val command = ErrorLoadingCommand(throwable, retry)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.errorLoading(throwable, retry) }
        mViewCommands.afterApply(command)
    }

    override fun hideProgressView() {
        val command = HideProgressViewCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.hideProgressView() }
        mViewCommands.afterApply(command)
    }

    override fun initFilters(faqCategories: List<AppInfo.QuestionCategory>) {
        val command = InitFiltersCommand(faqCategories)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.initFilters(faqCategories) }
        mViewCommands.afterApply(command)
    }

    override fun showMessage(text: String) {
        val command = ShowMessageCommand(text)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showMessage(text) }
        mViewCommands.afterApply(command)
    }

    override fun showProgressView() {
        val command = ShowProgressViewCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.showProgressView() }
        mViewCommands.afterApply(command)
    }

    override fun startLoading() {
        val command = StartLoadingCommand()
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.startLoading() }
        mViewCommands.afterApply(command)
    }

    /**
     * Because this command adds to the end of the queue, each call adds another entry, and a
     * reattached view replays every question list in order, ending on the latest.
     */
    override fun updateView(questions: List<Question>) {
        val command = UpdateViewCommand(questions)
        mViewCommands.beforeApply(command)
        if (hasNotView()) return
        mViews.forEach { it.updateView(questions) }
        mViewCommands.afterApply(command)
    }

    /**
     * The retry callback is stored with the error, so a view that attaches later can still offer
     * the retry.
     */
    inner class ErrorLoadingCommand(
            val throwable: Throwable,
            val retry: () -> Unit
    ) : ViewCommand<FaqView>("errorLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FaqView) {
            view.errorLoading(throwable, retry)
        }
    }

    inner class CompleteLoadingCommand :
            ViewCommand<FaqView>("completeLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FaqView) {
            view.completeLoading()
        }
    }

    inner class StartLoadingCommand :
            ViewCommand<FaqView>("startLoading", OneExecutionStateStrategy::class.java) {
        override fun apply(view: FaqView) {
            view.startLoading()
        }
    }

    /**
     * Show and hide progress are both one-shot, so a view that attaches later receives only the
     * ones no view has run yet.
     */
    inner class HideProgressViewCommand : ViewCommand<FaqView>(
            "hideProgressView",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: FaqView) {
            view.hideProgressView()
        }
    }

    inner class ShowProgressViewCommand : ViewCommand<FaqView>(
            "showProgressView",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: FaqView) {
            view.showProgressView()
        }
    }


    inner class ShowMessageCommand(val text: String) : ViewCommand<FaqView>(
            "showMessage",
            OneExecutionStateStrategy::class.java
    ) {
        override fun apply(view: FaqView) {
            view.showMessage(text)
        }
    }

    inner class UpdateViewCommand(val questions: List<Question>) :
            ViewCommand<FaqView>("updateView", AddToEndStrategy::class.java) {
        override fun apply(view: FaqView) {
            view.updateView(questions)
        }
    }

    /**
     * Filters are kept like the question list, so the categories come back when the view is
     * recreated.
     */
    inner class InitFiltersCommand(val faqCategories: List<AppInfo.QuestionCategory>) :
            ViewCommand<FaqView>("initFilters", AddToEndStrategy::class.java) {
        override fun apply(view: FaqView) {
            view.initFilters(faqCategories)
        }
    }

}
