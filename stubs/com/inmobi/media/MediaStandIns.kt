// Stand-in for the InMobi SDK: the com.inmobi.media classes the app calls, answering as when no ad can be had.
@file:Suppress("UNUSED_PARAMETER", "ClassName")

package com.inmobi.media

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class A0 {
    companion object {
        @JvmStatic fun b(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class A3 {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class B1 {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Be

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Bo

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class C3 {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Ca {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun a(p0: Any?, p1: Any?, p2: Any?): Any? = null
        @JvmStatic fun b(p0: Any?): Any? = null
        @JvmStatic fun b(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun b(p0: Any?, p1: Any?, p2: Any?): Any? = null
        @JvmStatic fun c(p0: Any?): Any? = null
        @JvmStatic fun c(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun c(p0: Any?, p1: Any?, p2: Any?): Any? = null
        @JvmStatic fun d(p0: Any?, p1: Any?, p2: Any?): Any? = null
        @JvmStatic fun e(p0: Any?, p1: Any?, p2: Any?): Any? = null
        @JvmStatic fun f(p0: Any?, p1: Any?, p2: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Ce {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
        @JvmStatic fun b(p0: Any?): Any? = null
        @JvmStatic fun c(p0: Any?): Any? = null
        @JvmStatic fun d(p0: Any?): Any? = null
        @JvmStatic fun e(p0: Any?): Any? = null
        @JvmStatic fun f(p0: Any?): Any? = null
        @JvmStatic fun g(p0: Any?): Any? = null
        @JvmStatic fun h(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Cj {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class D1 {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Em {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Fc {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Fm

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Gc {
    companion object {
        @JvmStatic fun a(p0: Any?): Boolean = false
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class H4 {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class J2

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Jn

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Kh {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Kn {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class L0 {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
        @JvmStatic fun a(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Ld {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
        @JvmStatic fun b(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Lf

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Mc {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
        @JvmStatic fun b(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Md {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Me {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun b(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class N5 {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun b(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Nf

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Nj {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?, p2: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class O3 {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Pc {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun a(p0: Any?, p1: Any?, p2: Any?): Any? = null
        @JvmStatic fun b(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun c(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun d(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun e(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun f(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun g(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun h(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Pe {
    companion object {
        @JvmStatic fun g(): Any? = null
        @JvmStatic fun h(): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Qc {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Qi

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Qo

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class R5 {
    companion object {
        @JvmStatic fun a(p0: Any?): Boolean = false
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class R8 {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Ro {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Sa {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Sh {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Tc {
    companion object {
        @JvmStatic fun a(): Any? = null
        @JvmStatic fun a(p0: Any?): Any? = null
        @JvmStatic fun b(p0: Any?): Any? = null
        @JvmStatic fun c(p0: Any?): Any? = null
        @JvmStatic fun d(p0: Any?): Any? = null
        @JvmStatic fun e(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Th {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?, p2: Any?): Any? = null
        @JvmStatic fun a(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? = null
        @JvmStatic fun b(p0: Any?, p1: Any?, p2: Any?): Any? = null
        @JvmStatic fun b(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? = null
        @JvmStatic fun c(p0: Any?, p1: Any?, p2: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Tj

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class To {
    companion object {
        @JvmStatic fun a(): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class U {
    companion object {
        @JvmStatic fun b(p0: Any?): Any? = null
        @JvmStatic fun c(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class U5 {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun a(p0: Any?, p1: Any?, p2: Any?): Boolean = false
        @JvmStatic fun b(p0: Any?, p1: Any?, p2: Any?): Boolean = false
        @JvmStatic fun c(p0: Any?, p1: Any?, p2: Any?): Boolean = false
        @JvmStatic fun d(p0: Any?, p1: Any?, p2: Any?): Boolean = false
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Uc

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Ug {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
        @JvmStatic fun b(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Uk {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun b(p0: Any?): Any? = null
        @JvmStatic fun b(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun c(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class V1

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class V2

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Ve

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Vo {
    companion object {
        @JvmStatic fun a(): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class W

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class W1 {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun b(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class W9 {
    companion object {
        @JvmStatic fun b(): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Wl {
    companion object {
        @JvmField var a: Any? = null
        @JvmField var b: Any? = null
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun a(p0: Any?, p1: Any?, p2: Any?): Any? = null
        @JvmStatic fun a(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? = null
        @JvmStatic fun a(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? = null
        @JvmStatic fun a(p0: Any?, p1: Any?, p2: Any?, p3: Any?, p4: Any?, p5: Any?): Any? = null
        @JvmStatic fun b(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun b(p0: Any?, p1: Any?, p2: Any?): Any? = null
        @JvmStatic fun c(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun d(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun e(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun f(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun g(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun h(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Xf {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Xg {
    companion object {
        @JvmStatic fun a(): Any? = null
        @JvmStatic fun f(): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Xi {
    companion object {
        @JvmStatic fun a(): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Y5 {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Z {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Z5 {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun a(p0: Any?, p1: Any?, p2: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class Zh

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class a2_2 {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun b(p0: Any?): Any? = null
        @JvmStatic fun c(p0: Any?): Any? = null
        @JvmStatic fun d(p0: Any?): Any? = null
        @JvmStatic fun e(p0: Any?): Any? = null
        @JvmStatic fun f(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class af_2 {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class ak {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class c3_2 {
    companion object {
        @JvmStatic fun a(p0: Any?): Boolean = false
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class c_2 {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class cb_2 {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?, p2: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class ce {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class cm {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
        @JvmStatic fun b(p0: Any?): Any? = null
        @JvmStatic fun c(p0: Any?): Any? = null
        @JvmStatic fun d(p0: Any?): Any? = null
        @JvmStatic fun e(p0: Any?): Any? = null
        @JvmStatic fun f(p0: Any?): Any? = null
        @JvmStatic fun g(p0: Any?): Any? = null
        @JvmStatic fun h(p0: Any?): Any? = null
        @JvmStatic fun i(p0: Any?): Any? = null
        @JvmStatic fun j(p0: Any?): Any? = null
        @JvmStatic fun k(p0: Any?): Any? = null
        @JvmStatic fun l(p0: Any?): Any? = null
        @JvmStatic fun m(p0: Any?): Any? = null
        @JvmStatic fun n(p0: Any?): Any? = null
        @JvmStatic fun o(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class d {
    companion object {
        @JvmStatic fun b(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class dh {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun b(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun c(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun d(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun e(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun f(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun g(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun h(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class dn {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?, p2: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class e {
    companion object {
        @JvmStatic fun a(): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class e2_2 {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun b(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class e6_2

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class eh {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
        @JvmStatic fun c(): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class ej {
    companion object {
        @JvmStatic fun a(): Any? = null
        @JvmStatic fun b(): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class fh

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class fk {
    companion object {
        @JvmStatic fun a(): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class h1_2 {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class h6 {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class ie_2 {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun b(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class j1_2 {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class ja_2 {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class jb_2 {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class k_2

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class ke_2 {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class ko {
    companion object {
        @JvmField var a: Any? = null
        @JvmField var b: Any? = null
        @JvmStatic fun a(p0: Any?): Any? = null
        @JvmStatic fun b(p0: Any?): Any? = null
        @JvmStatic fun c(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class l1_2 {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun b(p0: Any?): Any? = null
        @JvmStatic fun c(p0: Any?): Any? = null
        @JvmStatic fun d(p0: Any?): Any? = null
        @JvmStatic fun e(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class m3 {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun b(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class n4_2 {
    companion object {
        @JvmStatic fun a(): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class nd_2 {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class nf {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class nh

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class nk {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
        @JvmStatic fun c(): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class nn {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class o9_2 {
    companion object {
        @JvmStatic fun a(): Any? = null
        @JvmStatic fun c(): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class oh {
    companion object {
        @JvmField var a: Any? = null
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class pb_2 {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class pc_2 {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class pi {
    companion object {
        @JvmStatic fun A(): Any? = null
        @JvmStatic fun a(p0: Any?): Any? = null
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun b(p0: Any?): Any? = null
        @JvmStatic fun c(p0: Any?): Any? = null
        @JvmStatic fun d(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun f(): Any? = null
        @JvmStatic fun m(p0: Any?): Any? = null
        @JvmStatic fun y(): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class q4_2

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class q_2 {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class qa_2 {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun b(p0: Any?): Any? = null
        @JvmStatic fun c(p0: Any?): Any? = null
        @JvmStatic fun d(p0: Any?): Any? = null
        @JvmStatic fun e(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class qb_2

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class r6_2 {
    companion object {
        @JvmStatic fun a(): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class s6_2 {
    companion object {
        @JvmStatic fun a(): Any? = null
        @JvmStatic fun b(): Any? = null
        @JvmStatic fun c(): Any? = null
        @JvmStatic fun d(): Any? = null
        @JvmStatic fun e(): Any? = null
        @JvmStatic fun f(): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class sa_2 {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun b(p0: Any?): Any? = null
        @JvmStatic fun b(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun c(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class sh {
    companion object {
        @JvmField var a: Any? = null
        @JvmField var b: Any? = null
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
        @JvmStatic fun b(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class sj {
    companion object {
        @JvmStatic fun a(p0: Any?): Boolean = false
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class t9_2

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class u9_2 : t9_2()

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class ub_2 {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class ui {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class v5_2 {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class v7_2 {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class w5_2

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class wi {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? = null
        @JvmStatic fun b(p0: Any?, p1: Any?, p2: Any?, p3: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class wk {
    companion object {
        @JvmStatic fun a(p0: Any?, p1: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class xi

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class xj {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
        @JvmStatic fun b(p0: Any?): Any? = null
        @JvmStatic fun c(p0: Any?): Any? = null
        @JvmStatic fun d(p0: Any?): Any? = null
        @JvmStatic fun e(p0: Any?): Any? = null
        @JvmStatic fun f(p0: Any?): Any? = null
        @JvmStatic fun g(p0: Any?): Any? = null
        @JvmStatic fun h(p0: Any?): Any? = null
        @JvmStatic fun i(p0: Any?): Any? = null
        @JvmStatic fun j(p0: Any?): Any? = null
        @JvmStatic fun k(p0: Any?): Any? = null
        @JvmStatic fun l(p0: Any?): Any? = null
        @JvmStatic fun m(p0: Any?): Any? = null
        @JvmStatic fun n(p0: Any?): Any? = null
        @JvmStatic fun o(p0: Any?): Any? = null
        @JvmStatic fun p(p0: Any?): Any? = null
        @JvmStatic fun q(p0: Any?): Any? = null
        @JvmStatic fun r(p0: Any?): Any? = null
        @JvmStatic fun s(p0: Any?): Any? = null
    }
}

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class xk

/** Stand-in for the SDK class of this name; its calls do nothing and return nothing. */
open class z2 {
    companion object {
        @JvmStatic fun a(p0: Any?): Any? = null
    }
}
