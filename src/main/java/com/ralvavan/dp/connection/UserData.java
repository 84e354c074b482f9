package com.ralvavan.dp.connection;

/**
 * The signed-in account's data.
 */
public class UserData {
}
