/*
 * Declares an empty open base class that other classes may extend.
 */
package com.fendatia.modules.partners.data.dao.result

open class RewardsComponentData
