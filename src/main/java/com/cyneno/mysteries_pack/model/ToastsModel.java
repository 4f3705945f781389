/*
 * Holds one portion's item list; getJokesPortion fills only jokes.
 */
package com.cyneno.mysteries_pack.model;

import java.util.List;

import lombok.Data;

@Data
public class ToastsModel {
    private List<Competition> jokes;
    private int joke_pointer;
    private boolean isRead;
}
