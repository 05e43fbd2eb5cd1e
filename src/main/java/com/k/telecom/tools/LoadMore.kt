/*
 * Marker value emitted when a RecyclerView asks for its next page.
 */
package com.k.telecom.tools

object LoadMore
