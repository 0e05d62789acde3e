/*
 * A singly linked list node that holds an AnnotatedSpan and a mutable link to the next node.
 */
package app.ui

internal class LinkedNode(
    var next: LinkedNode? = null,
    var span: AnnotatedSpan,
)
