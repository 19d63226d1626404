/*
 * Serves as the MIDlet entry point that holds the game's shared state in public fields and hands
 * itself to a canvas so the canvas can reach that state. The constructor sizes the arrays, builds
 * the canvas, shows it and starts it on its own thread. Pausing acts only in state 3, stashing the
 * state and timer.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class NoThief extends MIDlet{
	public NoThiefCanvas canvas;
	public Thread thread;
    public Display display;
    public int mode;
    public int subState;
    public Image[] images;
    public Image[] icons;
    public Image[] tiles;
    public String[] labels;
    public byte[][] levelMap;
    public byte[][] itemData;
    public byte[][] itemTable;
    public String saveName;
    public int score;
    public int lives;
    public int level;
    public long startTime;
    public long lastTime;
    public long elapsed;
    public long pausedTime;
    public long timeLimit;
    public long frameTime;
    public int direction;
    public int speed;
    public int posX;
    public int posY;
    public int targetX;
    public int targetY;
    public int work1;
    public int work2;
    public int work3;
    public int work4;
    public int work5;
    public int work6;
    public int state;
    public int[] scores;
    public int count;
    public boolean[] flags;
    public int[] counters;
    public boolean paused;
    public int work0;
    public int timer;
    public int work7;
    public int work8;
    public int selected;
    public int savedTimer;
    public int savedState;
    public boolean soundOn;
    public boolean vibrateOn;
    public String[] texts;
    public int menuIndex;
    public boolean running;
    public int rowCount;
    public int colCount;
    public int cellSize;
    public boolean visible;
	
	/**
	 * The arrays are allocated before the canvas gets this reference and before its thread starts,
	 * so the canvas never sees them null.
	 */
	public NoThief() {
		this.images = new Image[5];
        this.icons = new Image[5];
        this.tiles = new Image[30];
        // 47 rows of 31 bytes each, a fixed-size grid.
        this.levelMap = new byte[47][31];
        this.itemData = new byte[260][7];
        this.itemTable = new byte[260][7];
        this.flags = new boolean[50];
        this.counters = new int[9];
        // Starts at -1 rather than Java's default of 0.
        this.selected = -1;
        this.soundOn = false;
        this.vibrateOn = false;
        this.menuIndex = 0;
        this.running = false;
        this.visible = true;
		canvas = new NoThiefCanvas(this);
		thread = new Thread(canvas);
		display = Display.getDisplay(this);
		display.setCurrent(canvas);
        thread.start();
	}
	
	/**
	 * Left empty because all setup runs once in the constructor, so a resume after pauseApp starts
	 * nothing new here.
	 */
	public final void startApp() {
        
    }
	
	/**
	 * Acts only when state is 3. It copies state and timer into the saved fields before zeroing
	 * timer, and nothing in this class restores them.
	 */
	public final void pauseApp() {
        if(this.state == 3) {
            canvas.paused = true;
            this.savedState = this.state;
            this.savedTimer = timer;
            this.timer = 0;
        }
    }
	
	public final void destroyApp(boolean unconditional) {
    }
	
	/**
	 * Under MIDP, notifyDestroyed ends the MIDlet without calling destroyApp.
	 */
	public final void exit() {
		notifyDestroyed();
	}
}
