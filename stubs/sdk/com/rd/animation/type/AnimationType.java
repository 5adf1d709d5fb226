// Stand-in for the rd PageIndicatorView library, which no registry here serves: the selection
// animation HeadlineAdapter sets (SWAP). The stand-in indicator switches the highlighted dot at
// once for every type.
package com.rd.animation.type;

public enum AnimationType {
    NONE, SWAP
}
