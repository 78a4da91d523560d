package unnamed

import java.nio.Buffer

/**
 * 如果当前 Buffer 是一个 [Disposable], 则调用 [Disposable.dispose] 销毁
 */
fun Buffer.disposeIfDisposable() {
    if (this is Disposable) dispose()
}
