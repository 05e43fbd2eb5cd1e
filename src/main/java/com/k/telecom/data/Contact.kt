/*
 * Holds one contact entry as plain type, title and description strings.
 */
package com.k.telecom.data

data class Contact(
        val type: String,
        val title: String,
        val description: String
)
