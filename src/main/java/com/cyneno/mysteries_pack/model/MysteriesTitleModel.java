/*
 * Title row filled by getMysteriesTitle; Lombok @Data generates its accessors.
 */
package com.cyneno.mysteries_pack.model;

import lombok.Data;

@Data
public class MysteriesTitleModel {
    private int id;
    private String mysterieTitle;
    private boolean isRead;
}
