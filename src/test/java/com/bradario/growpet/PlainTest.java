/*
 * Swaps Gdx.app before each test for a dynamic proxy that stores the message of every log call in
 * log and answers any other call with null.
 */
package com.bradario.growpet;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;

import org.junit.Before;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

/**
 * Plain calls outside the app: Gdx.app only collects what the code logs.
 */
public abstract class PlainTest {
    protected List<String> log = new ArrayList<>();

    @Before
    public void collectLog() {
        Gdx.app = (Application) Proxy.newProxyInstance(Application.class.getClassLoader(), new Class[]{Application.class},
                (proxy, method, args) -> {
                    // args[1] is the message of log(tag, message).
                    if (method.getName().equals("log")) log.add((String) args[1]);
                    return null;
                });
    }
}
