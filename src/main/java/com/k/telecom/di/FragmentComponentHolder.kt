/*
 * Gives access to one FragmentComponent without naming the class that holds it.
 */
package com.k.telecom.di

interface FragmentComponentHolder {
    val fragmentComponent: FragmentComponent
}
