/*
 * Loads the FAQ, keeps the full list and shows only questions matching the categories the user
 * picks; categories come from the data stash, questions from the repository.
 */
package com.k.telecom.ui.authorized.supporttab.faq

import com.arellomobile.mvp.InjectViewState
import com.k.telecom.data.AppInfo
import com.k.telecom.data.Question
import com.k.telecom.di.annotation.AppTabRouterValue
import com.k.telecom.di.annotation.TabRouter
import com.k.telecom.network.repository.InfoRepository
import com.k.telecom.ui.base.BasePresenter
import javax.inject.Inject
import ru.terrakok.cicerone.Router

@InjectViewState
class FaqPresenter @Inject constructor(
    @TabRouter(AppTabRouterValue.MAIN) private val tabRouter: Router,
    private val repo: InfoRepository
) : BasePresenter<FaqView>() {

    /**
     * Full, unfiltered result of the last load; empty until it arrives.
     */
    private var questions: List<Question> = emptyList()
    private var filters: List<AppInfo.QuestionCategory> = emptyList()

    /**
     * Questions of any selected category; no selection or "Все" (id 0) keeps them all.
     */
    val filteredQuestions: List<Question>
        get() {
            // Example: filters with ids 2 and 5 keep a question in categories [5, 7] and drop one
            // in [1].
            val ids = filters.map { it.id }
            return if (ids.isEmpty() || ids.contains(0)) questions
            else questions.filter { question -> question.categories.any { ids.contains(it) } }
        }

    override fun onFirstViewAttach() {
        super.onFirstViewAttach()
        viewState.initFilters(dataStash.faqCategories)
        getFaq()
    }

    fun getFaq() {
        viewState.startLoading()
        repo.getFaq()
            .handleErrorSingle(viewState)
            .subscriber("faq", disposables) {
                questions = it
                viewState.completeLoading()
                // Uses the current filters, so a reload keeps the user's selection.
                viewState.updateView(filteredQuestions)
            }
    }

    /**
     * Filters set before the load finishes are applied to an empty list, then applied again when
     * getFaq stores the questions.
     */
    fun setFilters(selected: List<AppInfo.QuestionCategory>) {
        filters = selected
        viewState.updateView(filteredQuestions)
    }

    fun exit() {
        tabRouter.exit()
    }
}
