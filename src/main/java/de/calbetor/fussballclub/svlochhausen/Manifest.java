package de.calbetor.fussballclub.svlochhausen;

/** 
 * Automatically generated file. DO NOT MODIFY 
 */
public final class Manifest {
    /**
     * App-defined permission names, exposed as string constants.
     */
    public static final class permission {
        public static final String C2D_MESSAGE="de.calbetor.fussballclub.permission.C2D_MESSAGE";
    }
}
