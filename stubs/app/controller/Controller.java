// Stand-in for the library's controller interface: takes the data a Delegate hands on.
package app.controller;

import app.wrapper.Delegate;
import app.wrapper.Request;

public interface Controller {
    void onDataAvailable(Delegate delegate, Request request);
}
