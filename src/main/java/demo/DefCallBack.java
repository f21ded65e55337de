/*
 * Every exec overload is empty, so an anonymous subclass can override just the one it uses.
 */
package demo;

/**
 * 默认回调：什么都不做，只覆盖需要的那个 exec
 */
public class DefCallBack implements CallBack {
    @Override
    public void exec() {
    }

    @Override
    public void exec(int arg) {
    }

    @Override
    public void exec(Object arg) {
    }
}
