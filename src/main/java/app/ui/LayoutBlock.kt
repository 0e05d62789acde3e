/*
 * Declares an interface that adds no members to LayoutBlockBase.
 */
package app.ui

interface LayoutBlock: LayoutBlockBase {
}
