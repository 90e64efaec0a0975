/*
 * Plain list contract with no methods added.
 */
package me.galleto.jpjjr.hzzx.view.interaction.property;

import me.galleto.jpjjr.hzzx.view.interaction.BaseListView;

public interface PurposePropertyView extends BaseListView {
}
