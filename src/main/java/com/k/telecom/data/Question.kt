/*
 * Question and answer entry with category ids, where only isExpanded can change.
 */
package com.k.telecom.data

class Question(
    val id: Int,
    val question: String,
    val answer: String,
    val categories: List<Int>,
    var isExpanded: Boolean = false)
