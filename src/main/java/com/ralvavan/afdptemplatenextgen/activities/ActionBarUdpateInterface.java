/*
 * Single callback that receives a new current title string.
 */
package com.ralvavan.afdptemplatenextgen.activities;

public interface ActionBarUdpateInterface {

    void updateCurrentTitle(String title);
}
