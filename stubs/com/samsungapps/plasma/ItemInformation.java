// Stand-in for Samsung's purchase service.
package com.samsungapps.plasma;

public class ItemInformation {
}
