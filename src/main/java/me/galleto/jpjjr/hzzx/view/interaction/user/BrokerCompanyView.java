/*
 * Plain list contract with no methods added.
 */
package me.galleto.jpjjr.hzzx.view.interaction.user;

import me.galleto.jpjjr.hzzx.view.interaction.BaseListView;

public interface BrokerCompanyView extends BaseListView {
}
