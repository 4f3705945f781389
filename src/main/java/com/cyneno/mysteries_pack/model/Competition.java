/*
 * Item row filled by getJokesPortion; Lombok @Data generates accessors such as setRead.
 */
package com.cyneno.mysteries_pack.model;

import lombok.Data;

@Data
public class Competition {
    private String competition;
    private String title;
    private int id;
    private boolean isFavorite;
    private boolean isRead;
}
