// Stand-in for Matisse's ImageEngine (com.zhihu.matisse.engine): the thumbnail loader a picker uses.
package com.zhihu.matisse.engine;

public interface ImageEngine {
}
