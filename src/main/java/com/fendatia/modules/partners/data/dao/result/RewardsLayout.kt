/*
 * Wraps the nullable list of components that make up a rewards layout.
 */
package com.fendatia.modules.partners.data.dao.result

data class RewardsLayout(val layout: List<RewardsComponent>?)
