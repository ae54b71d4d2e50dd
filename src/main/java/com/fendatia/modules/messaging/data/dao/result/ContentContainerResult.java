/*
 * Top-level response wrapper whose results list holds the content containers.
 */
package com.fendatia.modules.messaging.data.dao.result;

import java.util.List;

public class ContentContainerResult {
    public List<ContentContainer> results;
}
