package com.brivarix.Object;

//导弹类
public class Missile {
}
