/*
 * Declares the calls a presenter makes to fill the FAQ screen with category filters and questions.
 */
package com.k.telecom.ui.authorized.supporttab.faq

import com.k.telecom.data.AppInfo
import com.k.telecom.data.Question
import com.k.telecom.ui.base.BaseView

interface FaqView: BaseView {
    fun initFilters(faqCategories: List<AppInfo.QuestionCategory>)
    fun updateView(questions: List<Question>)
}
