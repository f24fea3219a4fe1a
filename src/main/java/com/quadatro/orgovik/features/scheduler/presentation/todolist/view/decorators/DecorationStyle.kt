/*
 * Groups the sizes, stroke width and sticky switch handed to the section decoration.
 */
package com.quadatro.orgovik.features.scheduler.presentation.todolist.view.decorators

data class DecorationStyle(
	val topInset: Int,
	val bottomInset: Int,
	val leftInset: Int,
	val rightInset: Int,
	val cornerRadius: Int,
	val strokeWidth: Float,
	val stickyHeader: Boolean
)
