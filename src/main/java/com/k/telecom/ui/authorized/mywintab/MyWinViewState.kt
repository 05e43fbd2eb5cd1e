/*
 * Records every MyWinView call as a command and forwards it to each attached view, so a view that
 * attaches later can be brought up to date by replaying the kept commands. Each override builds a
 * command and lets its strategy edit the shared queue in mViewCommands. It returns early when no
 * view is attached; otherwise it calls the same method on every view in mViews, then lets the
 * strategy act again. Which commands stay queued depends only on the strategy class passed to each
 * command's constructor.
 */
package com.k.telecom.ui.authorized.mywintab

import com.arellomobile.mvp.viewstate.MvpViewState
import com.arellomobile.mvp.viewstate.ViewCommand
import com.arellomobile.mvp.viewstate.strategy.AddToEndSingleStrategy
import com.arellomobile.mvp.viewstate.strategy.AddToEndStrategy
import com.arellomobile.mvp.viewstate.strategy.OneExecutionStateStrategy
import com.k.telecom.data.BalanceRest
import com.k.telecom.data.Consumable
import com.k.telecom.data.Rate
import com.k.telecom.data.stories.Offer
import com.k.telecom.data.user.UserData

/**
 * Implements MyWinView itself, so a presenter can hold this object in place of a real view; every
 * override below follows the same five steps.
 */
open class `MyWinView$$State` : MvpViewState<MyWinView>(), MyWinView {
  /**
   * One-shot error report whose command uses OneExecutionStateStrategy, so it is queued before the
   * views are called and dropped in afterApply, and a later attach does not see it again.
   */
  override fun errorLoading(throwable: Throwable, retry: () -> Unit) {
    val command = ErrorLoadingCommand(throwable, retry)
    // Must run before the view check, because the strategy records the command even when no view
    // is attached, which lets it reach a view that attaches afterwards.
    mViewCommands.beforeApply(command)
    // With no view, the method returns before afterApply, so a OneExecutionStateStrategy command
    // such as this one stays queued until a view attaches and receives it.
    if (hasNotView()) {
      return
    }
    for (value in mViews) {
      value.errorLoading(throwable, retry)
    }
    // For OneExecutionStateStrategy this removes the command from the queue once every attached
    // view has handled it.
    mViewCommands.afterApply(command)
  }

  override fun completeLoading() {
    val command = CompleteLoadingCommand()
    mViewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (value in mViews) {
      value.completeLoading()
    }
    mViewCommands.afterApply(command)
  }

  override fun startLoading() {
    val command = StartLoadingCommand()
    mViewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (value in mViews) {
      value.startLoading()
    }
    mViewCommands.afterApply(command)
  }

  override fun hideProgressView() {
    val command = HideProgressViewCommand()
    mViewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (value in mViews) {
      value.hideProgressView()
    }
    mViewCommands.afterApply(command)
  }

  override fun showProgressView() {
    val command = ShowProgressViewCommand()
    mViewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (value in mViews) {
      value.showProgressView()
    }
    mViewCommands.afterApply(command)
  }

  /**
   * The text is held in the command, so a message sent while no view is attached is delivered once
   * on the next attach.
   */
  override fun showMessage(text: String) {
    val command = ShowMessageCommand(text)
    mViewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (value in mViews) {
      value.showMessage(text)
    }
    mViewCommands.afterApply(command)
  }

  /**
   * AddToEndSingleStrategy on InitViewCommand drops an earlier queued initView before adding this
   * one, so a later attach replays only the latest asMode; the four loading-status methods below
   * behave the same way.
   */
  override fun initView(asMode: Boolean) {
    val command = InitViewCommand(asMode)
    mViewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (value in mViews) {
      value.initView(asMode)
    }
    mViewCommands.afterApply(command)
  }

  override fun rateShimmerLoading(isLoading: Boolean) {
    val command = RateShimmerLoadingCommand(isLoading)
    mViewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (value in mViews) {
      value.rateShimmerLoading(isLoading)
    }
    mViewCommands.afterApply(command)
  }

  override fun offersLoadingStatus(isLoading: Boolean) {
    val command = OffersLoadingStatusCommand(isLoading)
    mViewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (value in mViews) {
      value.offersLoadingStatus(isLoading)
    }
    mViewCommands.afterApply(command)
  }

  override fun balanceLoadingStatus(isLoading: Boolean) {
    val command = BalanceLoadingStatusCommand(isLoading)
    mViewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (value in mViews) {
      value.balanceLoadingStatus(isLoading)
    }
    mViewCommands.afterApply(command)
  }

  override fun consumablesLoadingStatus(isLoading: Boolean) {
    val command = ConsumablesLoadingStatusCommand(isLoading)
    mViewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (value in mViews) {
      value.consumablesLoadingStatus(isLoading)
    }
    mViewCommands.afterApply(command)
  }

  /**
   * Forwards the possibly null list as it is; the same list reference sits in the queued command
   * and reaches every view.
   */
  override fun bindOffers(offers: List<Offer>?) {
    val command = BindOffersCommand(offers)
    mViewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (value in mViews) {
      value.bindOffers(offers)
    }
    mViewCommands.afterApply(command)
  }

  override fun bindRate(rate: Rate?) {
    val command = BindRateCommand(rate)
    mViewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (value in mViews) {
      value.bindRate(rate)
    }
    mViewCommands.afterApply(command)
  }

  /**
   * isAnimated is stored in the command, so a replay after a re-attach uses the same animation
   * choice as the original call.
   */
  override fun bindConsumables(quotas: List<BalanceRest>?, isAnimated: Boolean) {
    val command = BindConsumablesCommand(quotas, isAnimated)
    mViewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (value in mViews) {
      value.bindConsumables(quotas, isAnimated)
    }
    mViewCommands.afterApply(command)
  }

  /**
   * A null consumable is queued and forwarded unchanged; nothing here filters it out.
   */
  override fun bindBalance(consumable: Consumable?) {
    val command = BindBalanceCommand(consumable)
    mViewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (value in mViews) {
      value.bindBalance(consumable)
    }
    mViewCommands.afterApply(command)
  }

  override fun bindUser(userData: UserData) {
    val command = BindUserCommand(userData)
    mViewCommands.beforeApply(command)
    if (hasNotView()) {
      return
    }
    for (value in mViews) {
      value.bindUser(userData)
    }
    mViewCommands.afterApply(command)
  }


  /**
   * The retry lambda is kept inside the command, so whatever it captured stays reachable while the
   * command sits in the queue.
   */
  inner class ErrorLoadingCommand(val throwable: Throwable, val retry: () -> Unit) : ViewCommand<MyWinView>("errorLoading", OneExecutionStateStrategy::class.java){
    override fun apply(view: MyWinView) {
      view.errorLoading(throwable, retry)
    }
  }

  inner class CompleteLoadingCommand : ViewCommand<MyWinView>("completeLoading", OneExecutionStateStrategy::class.java){
    override fun apply(view: MyWinView) {
      view.completeLoading()
    }
  }

  inner class StartLoadingCommand : ViewCommand<MyWinView>("startLoading", OneExecutionStateStrategy::class.java){
    override fun apply(view: MyWinView) {
      view.startLoading()
    }
  }

  inner class HideProgressViewCommand : ViewCommand<MyWinView>("hideProgressView", OneExecutionStateStrategy::class.java){
    override fun apply(view: MyWinView) {
      view.hideProgressView()
    }
  }

  inner class ShowProgressViewCommand : ViewCommand<MyWinView>("showProgressView", OneExecutionStateStrategy::class.java){
    override fun apply(view: MyWinView) {
      view.showProgressView()
    }
  }

  inner class ShowMessageCommand(val text: String) : ViewCommand<MyWinView>("showMessage", OneExecutionStateStrategy::class.java){
    override fun apply(view: MyWinView) {
      view.showMessage(text)
    }
  }

  /**
   * Each command captures its arguments at call time, so replaying InitViewCommand after a
   * re-attach passes the same asMode the presenter sent.
   */
  inner class InitViewCommand(val asMode: Boolean) : ViewCommand<MyWinView>("initView", AddToEndSingleStrategy::class.java){
    override fun apply(view: MyWinView) {
      view.initView(asMode)
    }
  }

  inner class RateShimmerLoadingCommand(val isLoading: Boolean) : ViewCommand<MyWinView>("rateShimmerLoading", AddToEndSingleStrategy::class.java){
    override fun apply(view: MyWinView) {
      view.rateShimmerLoading(isLoading)
    }
  }

  inner class OffersLoadingStatusCommand(val isLoading: Boolean) : ViewCommand<MyWinView>("offersLoadingStatus", AddToEndSingleStrategy::class.java){
    override fun apply(view: MyWinView) {
      view.offersLoadingStatus(isLoading)
    }
  }

  inner class BalanceLoadingStatusCommand(val isLoading: Boolean) : ViewCommand<MyWinView>("balanceLoadingStatus", AddToEndSingleStrategy::class.java){
    override fun apply(view: MyWinView) {
      view.balanceLoadingStatus(isLoading)
    }
  }

  inner class ConsumablesLoadingStatusCommand(val isLoading: Boolean) : ViewCommand<MyWinView>("consumablesLoadingStatus", AddToEndSingleStrategy::class.java){
    override fun apply(view: MyWinView) {
      view.consumablesLoadingStatus(isLoading)
    }
  }

  /**
   * AddToEndStrategy keeps every BindOffersCommand, so the queue grows with each bindOffers call
   * and a re-attached view replays the whole sequence in order, not just the last list.
   */
  inner class BindOffersCommand(val offers: List<Offer>?) : ViewCommand<MyWinView>("bindOffers", AddToEndStrategy::class.java){
    override fun apply(view: MyWinView) {
      view.bindOffers(offers)
    }
  }

  inner class BindRateCommand(val rate: Rate?) : ViewCommand<MyWinView>("bindRate", AddToEndStrategy::class.java){
    override fun apply(view: MyWinView) {
      view.bindRate(rate)
    }
  }

  inner class BindConsumablesCommand(val quotas: List<BalanceRest>?, val isAnimated: Boolean) : ViewCommand<MyWinView>("bindConsumables", AddToEndStrategy::class.java){
    override fun apply(view: MyWinView) {
      view.bindConsumables(quotas, isAnimated)
    }
  }

  inner class BindBalanceCommand(val consumable: Consumable?) : ViewCommand<MyWinView>("bindBalance", AddToEndStrategy::class.java){
    override fun apply(view: MyWinView) {
      view.bindBalance(consumable)
    }
  }

  /**
   * userData is non-null here, unlike the other bind arguments, and like them is kept by
   * AddToEndStrategy for every call made.
   */
  inner class BindUserCommand(val userData: UserData) : ViewCommand<MyWinView>("bindUser", AddToEndStrategy::class.java){
    override fun apply(view: MyWinView) {
      view.bindUser(userData)
    }
  }
}
