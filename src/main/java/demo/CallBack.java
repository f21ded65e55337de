/*
 * Callback type offering exec with no argument, an int or an object.
 */
package demo;

/**
 * 回调：广告加载和播放时按不同的参数形式调用
 */
public interface CallBack {
    void exec();

    void exec(int arg);

    void exec(Object arg);
}
